/*
 * A thin layer over the SDK's WaypointMissionManager for missions built from KMZ files: pushing
 * the file, then starting, pausing, resuming and stopping a mission. Start and resume each come in
 * two forms, one of which takes a BreakPointInfo. The mission state and wayline executing-info
 * listeners belong to the caller, and nothing is kept here.
 */
package com.zennolix.aircraft.models

import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.waypoint3.WaylineExecutingInfoListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager
import dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo

class WayPointV3VM : DJIViewModel() {

    private val manager get() = WaypointMissionManager.getInstance()

    /**
     * Progress of pushing the file at path is reported as a Double through the caller's callback.
     */
    fun pushKMZFileToAircraft(path: String, callback: CommonCallbacks.CompletionCallbackWithProgress<Double>) =
        manager.pushKMZFileToAircraft(path, callback)

    /**
     * The wayline ids go to the manager unchanged, and the mission is named by the same id that
     * stopMission takes.
     */
    fun startMission(missionId: String, waylineIDs: List<Int>, callback: CommonCallbacks.CompletionCallback) =
        manager.startMission(missionId, waylineIDs, callback)

    fun startMission(missionId: String, breakPoint: BreakPointInfo, callback: CommonCallbacks.CompletionCallback) =
        manager.startMission(missionId, breakPoint, callback)

    fun pauseMission(callback: CommonCallbacks.CompletionCallback) = manager.pauseMission(callback)

    fun resumeMission(callback: CommonCallbacks.CompletionCallback) = manager.resumeMission(callback)

    fun resumeMission(breakPoint: BreakPointInfo, callback: CommonCallbacks.CompletionCallback) = manager.resumeMission(breakPoint, callback)

    fun stopMission(missionId: String, callback: CommonCallbacks.CompletionCallback) = manager.stopMission(missionId, callback)

    /**
     * Nothing is stored here, so the caller must pass the same listener instance to the matching
     * remove call.
     */
    fun addMissionStateListener(listener: WaypointMissionExecuteStateListener) = manager.addWaypointMissionExecuteStateListener(listener)
    fun removeMissionStateListener(listener: WaypointMissionExecuteStateListener) = manager.removeWaypointMissionExecuteStateListener(listener)
    fun addWaylineExecutingInfoListener(listener: WaylineExecutingInfoListener) = manager.addWaylineExecutingInfoListener(listener)
    fun removeWaylineExecutingInfoListener(listener: WaylineExecutingInfoListener) = manager.removeWaylineExecutingInfoListener(listener)
}
