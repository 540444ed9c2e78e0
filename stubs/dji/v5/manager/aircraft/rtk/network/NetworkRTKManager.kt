// Stand-in for the DJI Mobile SDK v5 (the network RTK managers of dji.v5.manager.aircraft.rtk.network)
// for running on the JVM. The custom service keeps the settings it is given and starts only with a
// server address; the stand-in connects nowhere. Provider services (QX, CMCC) need the provider's
// servers and accounts: the stand-in refuses to start them, and keeps the coordinate system asked for.
package dji.v5.manager.aircraft.rtk.network

import dji.rtk.CoordinateSystem
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting
import dji.sdk.keyvalue.value.rtkbasestation.RTKServiceState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.IDJIError
import dji.v5.common.error.StandInError
import java.util.concurrent.CopyOnWriteArrayList

interface INetworkServiceInfoListener {
    fun onServiceStateUpdate(state: RTKServiceState)
    fun onErrorCodeUpdate(code: IDJIError)
}

class NetworkRTKManager internal constructor(private val name: String, private val needsProvider: Boolean) {

    private var settings: RTKCustomNetworkSetting? = null
    private var coordinateSystem: CoordinateSystem? = null
    private val listeners = CopyOnWriteArrayList<INetworkServiceInfoListener>()

    fun addNetworkRTKServiceInfoListener(listener: INetworkServiceInfoListener) { listeners.addIfAbsent(listener) }
    fun removeNetworkRTKServiceInfoListener(listener: INetworkServiceInfoListener) { listeners.remove(listener) }

    fun setCustomNetworkRTKSettings(settings: RTKCustomNetworkSetting) { this.settings = settings.copy() }
    fun getCustomNetworkRTKSettings(): RTKCustomNetworkSetting? = settings?.copy()

    fun getNetworkRTKCoordinateSystem(callback: CommonCallbacks.CompletionCallbackWithParam<CoordinateSystem>) =
        coordinateSystem?.let { callback.onSuccess(it) }
            ?: callback.onFailure(StandInError(ErrorType.COMMON, "NO_VALUE", "$name has not been started with a coordinate system"))

    fun startNetworkRTKService(coordinateSystem: CoordinateSystem, callback: CommonCallbacks.CompletionCallback) {
        this.coordinateSystem = coordinateSystem
        startNetworkRTKService(callback)
    }

    fun startNetworkRTKService(callback: CommonCallbacks.CompletionCallback) {
        val refusal = when {
            needsProvider -> StandInError(ErrorType.CORE, "SERVICE_REFUSED", "$name comes from the provider's servers; this stand-in refuses it")
            settings?.serverAddress.isNullOrBlank() -> StandInError(ErrorType.COMMON, "INVALID_PARAM", "$name has no server address set")
            else -> null
        }
        if (refusal != null) {
            tell(RTKServiceState.ERROR, refusal)
            return callback.onFailure(refusal)
        }
        tell(RTKServiceState.TRANSMITTING, null)
        callback.onSuccess()
    }

    fun stopNetworkRTKService(callback: CommonCallbacks.CompletionCallback) {
        tell(RTKServiceState.IDLE, null)
        callback.onSuccess()
    }

    private fun tell(state: RTKServiceState, error: IDJIError?) = listeners.forEach { l ->
        l.onServiceStateUpdate(state)
        error?.let { l.onErrorCodeUpdate(it) }
    }
}
