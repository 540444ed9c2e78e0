// Stand-in for the DJI Mobile SDK v5 (the waypoint mission listeners of
// dji.v5.manager.aircraft.waypoint3) for running on the JVM.
package dji.v5.manager.aircraft.waypoint3

import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState

fun interface WaypointMissionExecuteStateListener {
    fun onMissionStateUpdate(missionState: WaypointMissionExecuteState)
}

fun interface WaylineExecutingInfoListener {
    fun onWaylineExecutingInfoUpdate(excutingWaylineInfo: WaylineExecutingInfo)
}
