// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.virtualstick.VirtualStickManager and its
// sticks) for running on the JVM: whether virtual stick is on, its speed level, the two sticks'
// positions (each within -660..660), the advanced mode and its last parameters are kept as given.
package dji.v5.manager.aircraft.virtualstick

import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam
import dji.v5.common.callback.CommonCallbacks

class Stick internal constructor() {
    var horizontalPosition: Int = 0
        set(value) { field = value.coerceIn(-MAX_STICK_POSITION_ABS, MAX_STICK_POSITION_ABS) }
    var verticalPosition: Int = 0
        set(value) { field = value.coerceIn(-MAX_STICK_POSITION_ABS, MAX_STICK_POSITION_ABS) }

    companion object {
        const val MAX_STICK_POSITION_ABS = 660
    }
}

class VirtualStickManager private constructor() {

    var isVirtualStickEnabled = false
        private set
    var speedLevel = 1.0
    val leftStick = Stick()
    val rightStick = Stick()
    var isVirtualStickAdvancedModeEnabled = false
        private set
    var virtualStickAdvancedParam: VirtualStickFlightControlParam? = null
        private set

    fun enableVirtualStick(callback: CommonCallbacks.CompletionCallback) {
        isVirtualStickEnabled = true
        callback.onSuccess()
    }

    fun disableVirtualStick(callback: CommonCallbacks.CompletionCallback) {
        isVirtualStickEnabled = false
        callback.onSuccess()
    }

    fun setVirtualStickAdvancedModeEnabled(enabled: Boolean) { isVirtualStickAdvancedModeEnabled = enabled }

    fun sendVirtualStickAdvancedParam(param: VirtualStickFlightControlParam) { virtualStickAdvancedParam = param.copy() }

    companion object {
        private val instance = VirtualStickManager()

        @JvmStatic
        fun getInstance(): VirtualStickManager = instance
    }
}
