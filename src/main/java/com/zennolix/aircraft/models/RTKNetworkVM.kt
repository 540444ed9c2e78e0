/*
 * Drives the three network RTK services that RTKCenter offers (custom, QX and CMCC) from one view
 * model. One listener object is registered on all three managers at construction and removed from
 * all three in onCleared. Because of that, state and error updates from any service land in the
 * same two LiveData and carry no sign of their source. Start and stop calls pass the caller's
 * callback through, while the custom settings and the QX coordinate system are read back into
 * their own LiveData.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.rtk.CoordinateSystem
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting
import dji.sdk.keyvalue.value.rtkbasestation.RTKServiceState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.rtk.RTKCenter
import dji.v5.manager.aircraft.rtk.network.INetworkServiceInfoListener

class RTKNetworkVM : DJIViewModel() {

    val currentRTKState = MutableLiveData<RTKServiceState>()
    val currentRTKErrorMsg = MutableLiveData<String>()
    val currentCustomNetworkRTKSettings = MutableLiveData<RTKCustomNetworkSetting>()
    val currentQxNetworkCoordinateSystem = MutableLiveData<CoordinateSystem>()

    /**
     * Shared by all three managers, so currentRTKState and currentRTKErrorMsg hold whatever the
     * service that reported last sent.
     */
    private val serviceInfoListener = object : INetworkServiceInfoListener {
        override fun onServiceStateUpdate(state: RTKServiceState) = currentRTKState.postValue(state)
        override fun onErrorCodeUpdate(code: IDJIError) = currentRTKErrorMsg.postValue(code.description())
    }

    /**
     * A getter, so each use asks RTKCenter for its instance again instead of keeping one.
     */
    private val center get() = RTKCenter.getInstance()

    init {
        center.customRTKManager.addNetworkRTKServiceInfoListener(serviceInfoListener)
        center.qxrtkManager.addNetworkRTKServiceInfoListener(serviceInfoListener)
        center.cmccrtkManager.addNetworkRTKServiceInfoListener(serviceInfoListener)
    }

    fun startCustomNetworkRTKService(callback: CommonCallbacks.CompletionCallback) = center.customRTKManager.startNetworkRTKService(callback)
    fun stopCustomNetworkRTKService(callback: CommonCallbacks.CompletionCallback) = center.customRTKManager.stopNetworkRTKService(callback)

    fun setCustomNetworkRTKSettings(settings: RTKCustomNetworkSetting) {
        center.customRTKManager.setCustomNetworkRTKSettings(settings)
        // Reads the settings back from the manager instead of echoing the argument, so the
        // LiveData shows what the manager holds after the set.
        currentCustomNetworkRTKSettings.postValue(center.customRTKManager.getCustomNetworkRTKSettings())
    }

    fun startQXNetworkRTKService(coordinateSystem: CoordinateSystem, callback: CommonCallbacks.CompletionCallback) =
        center.qxrtkManager.startNetworkRTKService(coordinateSystem, callback)
    fun stopQXNetworkRTKService(callback: CommonCallbacks.CompletionCallback) = center.qxrtkManager.stopNetworkRTKService(callback)

    fun getQXNetworkRTKCoordinateSystem() = center.qxrtkManager.getNetworkRTKCoordinateSystem(
        object : CommonCallbacks.CompletionCallbackWithParam<CoordinateSystem> {
            override fun onSuccess(t: CoordinateSystem) = currentQxNetworkCoordinateSystem.postValue(t)
            // A failed read of the coordinate system goes to the same error LiveData as service
            // errors, and currentQxNetworkCoordinateSystem keeps its old value.
            override fun onFailure(error: IDJIError) = currentRTKErrorMsg.postValue(error.description())
        })

    fun startCMCCRTKService(coordinateSystem: CoordinateSystem, callback: CommonCallbacks.CompletionCallback) =
        center.cmccrtkManager.startNetworkRTKService(coordinateSystem, callback)
    fun stopCMCCRTKService(callback: CommonCallbacks.CompletionCallback) = center.cmccrtkManager.stopNetworkRTKService(callback)

    override fun onCleared() {
        center.customRTKManager.removeNetworkRTKServiceInfoListener(serviceInfoListener)
        center.qxrtkManager.removeNetworkRTKServiceInfoListener(serviceInfoListener)
        center.cmccrtkManager.removeNetworkRTKServiceInfoListener(serviceInfoListener)
    }
}
