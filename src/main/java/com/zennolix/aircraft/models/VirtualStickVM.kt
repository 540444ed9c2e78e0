/*
 * Controls the aircraft's virtual sticks through the SDK's VirtualStickManager: enabling them,
 * setting the speed level and both sticks' positions, and sending advanced flight control
 * parameters. The speed level and the last advanced parameter are mirrored into LiveData after
 * being handed to the manager. listenRCStick ties the remote controller's four stick keys to the
 * virtual sticks through KeyManager, with this view model as the listen holder, so onCleared
 * cancels them all in one call.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam
import dji.v5.common.callback.CommonCallbacks
import dji.v5.et.create
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.virtualstick.Stick
import dji.v5.manager.aircraft.virtualstick.VirtualStickManager as SdkVirtualStickManager

class VirtualStickVM : DJIViewModel() {

    private val manager get() = SdkVirtualStickManager.getInstance()

    /**
     * Starts from the manager's speed level at construction and afterwards changes only through
     * setSpeedLevel, so a change made on the manager elsewhere does not reach it.
     */
    val currentSpeedLevel = MutableLiveData(manager.speedLevel)
    val virtualStickAdvancedParam = MutableLiveData<VirtualStickFlightControlParam>()

    fun enableVirtualStick(callback: CommonCallbacks.CompletionCallback) = manager.enableVirtualStick(callback)

    fun disableVirtualStick(callback: CommonCallbacks.CompletionCallback) = manager.disableVirtualStick(callback)

    fun setSpeedLevel(speedLevel: Double) {
        manager.speedLevel = speedLevel
        currentSpeedLevel.postValue(speedLevel)
    }

    fun setLeftPosition(horizontal: Int, vertical: Int) = setPosition(manager.leftStick, horizontal, vertical)

    fun setRightPosition(horizontal: Int, vertical: Int) = setPosition(manager.rightStick, horizontal, vertical)

    /**
     * The LiveData is posted after the send, so observers see the parameter that was last handed
     * to the manager.
     */
    fun sendVirtualStickAdvancedParam(param: VirtualStickFlightControlParam) {
        manager.sendVirtualStickAdvancedParam(param)
        virtualStickAdvancedParam.postValue(param)
    }

    fun enableVirtualStickAdvancedMode() = manager.setVirtualStickAdvancedModeEnabled(true)

    fun disableVirtualStickAdvancedMode() = manager.setVirtualStickAdvancedModeEnabled(false)

    /** From now on the physical remote controller's sticks move the virtual sticks. */
    fun listenRCStick() {
        val keys = KeyManager.getInstance()
        // A null key value is skipped and that axis keeps its old position. Each of the four axes
        // is updated on its own as its key changes.
        keys.listen(RemoteControllerKey.KeyStickLeftHorizontal.create(), this) { _, v -> v?.let { manager.leftStick.horizontalPosition = it } }
        keys.listen(RemoteControllerKey.KeyStickLeftVertical.create(), this) { _, v -> v?.let { manager.leftStick.verticalPosition = it } }
        keys.listen(RemoteControllerKey.KeyStickRightHorizontal.create(), this) { _, v -> v?.let { manager.rightStick.horizontalPosition = it } }
        keys.listen(RemoteControllerKey.KeyStickRightVertical.create(), this) { _, v -> v?.let { manager.rightStick.verticalPosition = it } }
    }

    private fun setPosition(stick: Stick, horizontal: Int, vertical: Int) {
        stick.horizontalPosition = horizontal
        stick.verticalPosition = vertical
    }

    /**
     * Cancels every key listen registered with this view model as holder, which covers all four
     * from listenRCStick.
     */
    override fun onCleared() = KeyManager.getInstance().cancelListen(this)
}
