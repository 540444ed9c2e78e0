// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.rtk.station.RTKStationManager and its
// listeners) for running on the JVM. One base station is in reach, with no admin password and no position
// set: the first admin login sets the password. Connecting, logging in as admin and the admin settings
// (position, name, password) are kept and reported to the listeners; the admin settings need an admin login.
package dji.v5.manager.aircraft.rtk.station

import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.rtkbasestation.RTKBaseStationResetPasswordInfo
import dji.sdk.keyvalue.value.rtkbasestation.RTKStationConnetState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import java.util.concurrent.CopyOnWriteArrayList

/** A base station found by a search. */
data class RTKStationInfo(var stationId: Int = 0, var stationName: String = "", var signalLevel: Int = 0)

fun interface SearchRTKStationListener { fun onUpdate(newValue: List<RTKStationInfo>) }

fun interface RTKStationConnectStatusListener { fun onUpdate(newValue: RTKStationConnetState) }

fun interface ConnectedRTKStationInfoListener { fun onUpdate(newValue: ConnectedRTKStationInfo) }

/**
 * Stands for one fixed station in memory (id 1, signal level 5) and makes no radio link, unlike
 * the SDK, whose search and connection reach real base stations around the aircraft.
 */
class RTKStationManager internal constructor(private val onPosition: (LocationCoordinate3D?) -> Unit) {

    private val station = RTKStationInfo(1, "RTK station 1", 5)
    private var password: String? = null
    private var position: LocationCoordinate3D? = null
    private var connected = false
    private var admin = false
    private val searchListeners = CopyOnWriteArrayList<SearchRTKStationListener>()
    private val statusListeners = CopyOnWriteArrayList<RTKStationConnectStatusListener>()
    private val infoListeners = CopyOnWriteArrayList<ConnectedRTKStationInfoListener>()

    fun addSearchRTKStationListener(l: SearchRTKStationListener) { searchListeners.addIfAbsent(l) }
    fun removeSearchRTKStationListener(l: SearchRTKStationListener) { searchListeners.remove(l) }
    fun addRTKStationConnectStatusListener(l: RTKStationConnectStatusListener) { statusListeners.addIfAbsent(l) }
    fun removeRTKStationConnectStatusListener(l: RTKStationConnectStatusListener) { statusListeners.remove(l) }
    fun addConnectedRTKStationInfoListener(l: ConnectedRTKStationInfoListener) { infoListeners.addIfAbsent(l) }
    fun removeConnectedRTKStationInfoListener(l: ConnectedRTKStationInfoListener) { infoListeners.remove(l) }

    /**
     * The search finds the one station at once, and the state stays SCANNING until
     * stopSearchRTKStation reports CONNECTED or IDLE; a real search finds stations only over time.
     */
    fun startSearchRTKStation(callback: CommonCallbacks.CompletionCallback) {
        status(RTKStationConnetState.SCANNING)
        callback.onSuccess()
        val found = listOf(station.copy())
        searchListeners.forEach { it.onUpdate(found) }
    }

    fun stopSearchRTKStation(callback: CommonCallbacks.CompletionCallback) {
        status(if (connected) RTKStationConnetState.CONNECTED else RTKStationConnetState.IDLE)
        callback.onSuccess()
    }

    fun startConnectToRTKStationById(stationId: Int, callback: CommonCallbacks.CompletionCallback) {
        if (stationId != station.stationId) return callback.onFailure(error("STATION_NOT_FOUND", "No base station $stationId in reach"))
        connected = true
        admin = false
        status(RTKStationConnetState.CONNECTED)
        callback.onSuccess()
        info()
    }

    fun loginAsAdmin(password: String, callback: CommonCallbacks.CompletionCallback) {
        if (!connected) return callback.onFailure(notConnected())
        if (this.password == null) this.password = password
        if (password != this.password) return callback.onFailure(error("WRONG_PASSWORD", "The admin password is wrong"))
        admin = true
        callback.onSuccess()
    }

    fun setRTKStationPosition(position: LocationCoordinate3D, callback: CommonCallbacks.CompletionCallback) = asAdmin(callback) {
        this.position = position.copy()
        onPosition(position.copy())
    }

    fun getRTKStationPosition(callback: CommonCallbacks.CompletionCallbackWithParam<LocationCoordinate3D>) {
        if (!connected) return callback.onFailure(notConnected())
        position?.let { callback.onSuccess(it.copy()) } ?: callback.onFailure(error("NO_VALUE", "The base station has no position set"))
    }

    fun resetRTKStationPosition(callback: CommonCallbacks.CompletionCallback) = asAdmin(callback) {
        position = null
        onPosition(null)
    }

    fun resetStationPassword(info: RTKBaseStationResetPasswordInfo, callback: CommonCallbacks.CompletionCallback) =
        asAdmin(callback) { password = info.password }

    fun setStationName(name: String, callback: CommonCallbacks.CompletionCallback) = asAdmin(callback) {
        station.stationName = name
        info()
    }

    private fun asAdmin(callback: CommonCallbacks.CompletionCallback, change: () -> Unit) {
        if (!connected) return callback.onFailure(notConnected())
        if (!admin) return callback.onFailure(error("NOT_ADMIN", "Log in as admin first"))
        change()
        callback.onSuccess()
    }

    private fun status(state: RTKStationConnetState) = statusListeners.forEach { it.onUpdate(state) }

    private fun info() {
        val now = ConnectedRTKStationInfo(station.stationId, station.stationName, station.signalLevel)
        infoListeners.forEach { it.onUpdate(now) }
    }

    private fun notConnected() = error("NOT_CONNECTED", "No base station is connected")

    private fun error(code: String, description: String) = StandInError(ErrorType.COMMON, code, description)
}
