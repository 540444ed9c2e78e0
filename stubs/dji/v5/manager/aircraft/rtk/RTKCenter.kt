// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.rtk.RTKCenter) for running on the JVM:
// the RTK module's settings are kept in its system state, each change is told to the state listeners,
// and a base station position is told to the location listeners. It hands out the network RTK
// managers and the base station manager.
package dji.v5.manager.aircraft.rtk

import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.rtk.network.NetworkRTKManager
import dji.v5.manager.aircraft.rtk.station.RTKStationManager
import java.util.concurrent.CopyOnWriteArrayList

class RTKCenter private constructor() {

    private var state = RTKSystemState()
    private val stateListeners = CopyOnWriteArrayList<RTKSystemStateListener>()
    private val locationListeners = CopyOnWriteArrayList<RTKLocationInfoListener>()

    /** A network RTK service that takes its settings from the app (an NTRIP caster). */
    val customRTKManager = NetworkRTKManager("custom network RTK", needsProvider = false)

    /** Network RTK of providers whose accounts live on their own servers: the stand-in refuses them. */
    val qxrtkManager = NetworkRTKManager("QX network RTK", needsProvider = true)
    val cmccrtkManager = NetworkRTKManager("CMCC network RTK", needsProvider = true)

    val rtkStationManager = RTKStationManager { position -> updateLocation(RTKLocationInfo(position)) }

    fun setAircraftRTKModuleEnabled(enabled: Boolean, callback: CommonCallbacks.CompletionCallback) =
        updateState(callback) { it.copy(isRTKEnabled = enabled) }

    fun setRTKReferenceStationSource(source: RTKReferenceStationSource, callback: CommonCallbacks.CompletionCallback) =
        updateState(callback) { it.copy(rtkReferenceStationSource = source) }

    fun setRTKMaintainAccuracyEnabled(enabled: Boolean, callback: CommonCallbacks.CompletionCallback) =
        updateState(callback) { it.copy(isRTKMaintainAccuracyEnabled = enabled) }

    fun addRTKLocationInfoListener(listener: RTKLocationInfoListener) { locationListeners.addIfAbsent(listener) }
    fun removeRTKLocationInfoListener(listener: RTKLocationInfoListener) { locationListeners.remove(listener) }
    fun addRTKSystemStateListener(listener: RTKSystemStateListener) { stateListeners.addIfAbsent(listener) }
    fun removeRTKSystemStateListener(listener: RTKSystemStateListener) { stateListeners.remove(listener) }

    private fun updateState(callback: CommonCallbacks.CompletionCallback, change: (RTKSystemState) -> RTKSystemState) {
        val now = synchronized(this) { change(state).also { state = it } }
        callback.onSuccess()
        stateListeners.forEach { it.onUpdate(now) }
    }

    private fun updateLocation(info: RTKLocationInfo) {
        locationListeners.forEach { it.onUpdate(info) }
    }

    companion object {
        private val instance = RTKCenter()

        @JvmStatic
        fun getInstance(): RTKCenter = instance
    }
}
