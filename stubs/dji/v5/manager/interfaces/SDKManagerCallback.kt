// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.interfaces.SDKManagerCallback, what
// SDKManager reports) for running on the JVM.
package dji.v5.manager.interfaces

import dji.v5.common.error.IDJIError
import dji.v5.common.register.DJISDKInitEvent

interface SDKManagerCallback {
    fun onRegisterSuccess()
    fun onRegisterFailure(error: IDJIError)
    fun onProductDisconnect(productId: Int)
    fun onProductConnect(productId: Int)
    fun onProductChanged(productId: Int)
    fun onInitProcess(event: DJISDKInitEvent, totalProcess: Int)
    fun onDatabaseDownloadProgress(current: Long, total: Long)
}
