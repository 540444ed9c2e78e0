// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.waypoint3.WaypointMissionManager) for
// running on the JVM. A pushed KMZ file becomes a mission named after the file (without ".kmz"); a
// mission runs, pauses, resumes and stops as it is told, and each change of state and of the
// executing wayline is told to the listeners. Nothing flies: the mission stays where it is put.
package dji.v5.manager.aircraft.waypoint3

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo
import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class WaypointMissionManager private constructor() {

    private val missions = mutableSetOf<String>()
    private var state = WaypointMissionExecuteState.IDLE
    private var executing: WaylineExecutingInfo? = null
    private val stateListeners = CopyOnWriteArrayList<WaypointMissionExecuteStateListener>()
    private val infoListeners = CopyOnWriteArrayList<WaylineExecutingInfoListener>()

    fun pushKMZFileToAircraft(path: String, callback: CommonCallbacks.CompletionCallbackWithProgress<Double>) {
        val file = File(path)
        if (!file.isFile || !file.name.endsWith(".kmz")) return callback.onFailure(error("INVALID_FILE", "No KMZ file $path"))
        // Progress is reported once, at 1.0, and the file only has its name recorded here, whereas
        // the SDK uploads the KMZ to the aircraft and reports progress as the transfer goes.
        callback.onProgressUpdate(1.0)
        missions.add(file.name.removeSuffix(".kmz"))
        setState(WaypointMissionExecuteState.READY)
        callback.onSuccess()
    }

    fun startMission(missionFileName: String, waylineIDs: List<Int>, callback: CommonCallbacks.CompletionCallback) =
        start(missionFileName, WaylineExecutingInfo(missionFileName, waylineIDs.firstOrNull() ?: 0, 0), callback)

    fun startMission(missionFileName: String, breakPoint: BreakPointInfo, callback: CommonCallbacks.CompletionCallback) =
        start(missionFileName, WaylineExecutingInfo(missionFileName, breakPoint.waylineID, breakPoint.waypointID), callback)

    fun pauseMission(callback: CommonCallbacks.CompletionCallback) {
        if (state != WaypointMissionExecuteState.EXECUTING) return callback.onFailure(wrongState("pause"))
        setState(WaypointMissionExecuteState.INTERRUPTED)
        callback.onSuccess()
    }

    fun resumeMission(callback: CommonCallbacks.CompletionCallback) {
        if (state != WaypointMissionExecuteState.INTERRUPTED) return callback.onFailure(wrongState("resume"))
        setState(WaypointMissionExecuteState.EXECUTING)
        callback.onSuccess()
    }

    fun resumeMission(breakPoint: BreakPointInfo, callback: CommonCallbacks.CompletionCallback) {
        val info = executing
        if (state != WaypointMissionExecuteState.INTERRUPTED || info == null) return callback.onFailure(wrongState("resume"))
        setExecuting(WaylineExecutingInfo(info.missionFileName, breakPoint.waylineID, breakPoint.waypointID))
        setState(WaypointMissionExecuteState.EXECUTING)
        callback.onSuccess()
    }

    fun stopMission(missionFileName: String, callback: CommonCallbacks.CompletionCallback) {
        if (executing?.missionFileName != missionFileName) return callback.onFailure(error("MISSION_NOT_RUNNING", "$missionFileName is not running"))
        executing = null
        setState(WaypointMissionExecuteState.READY)
        callback.onSuccess()
    }

    fun addWaypointMissionExecuteStateListener(l: WaypointMissionExecuteStateListener) { stateListeners.addIfAbsent(l) }
    fun removeWaypointMissionExecuteStateListener(l: WaypointMissionExecuteStateListener) { stateListeners.remove(l) }
    fun addWaylineExecutingInfoListener(l: WaylineExecutingInfoListener) { infoListeners.addIfAbsent(l) }
    fun removeWaylineExecutingInfoListener(l: WaylineExecutingInfoListener) { infoListeners.remove(l) }

    private fun start(name: String, info: WaylineExecutingInfo, callback: CommonCallbacks.CompletionCallback) {
        if (name !in missions) return callback.onFailure(error("MISSION_NOT_FOUND", "No mission $name has been pushed"))
        if (state == WaypointMissionExecuteState.EXECUTING) return callback.onFailure(wrongState("start"))
        setExecuting(info)
        setState(WaypointMissionExecuteState.EXECUTING)
        callback.onSuccess()
    }

    private fun setState(now: WaypointMissionExecuteState) {
        state = now
        stateListeners.forEach { it.onMissionStateUpdate(now) }
    }

    private fun setExecuting(info: WaylineExecutingInfo) {
        executing = info
        infoListeners.forEach { it.onWaylineExecutingInfoUpdate(info.copy()) }
    }

    private fun wrongState(what: String) = error("WRONG_STATE", "Cannot $what a mission that is $state")

    private fun error(code: String, description: String) = StandInError(ErrorType.COMMON, code, description)

    companion object {
        private val instance = WaypointMissionManager()

        @JvmStatic
        fun getInstance(): WaypointMissionManager = instance
    }
}
