// Stand-in for the DJI Mobile SDK v5 (the waypoint mission models of
// dji.v5.manager.aircraft.waypoint3.model) for running on the JVM.
package dji.v5.manager.aircraft.waypoint3.model

/** Where to resume a mission: wayline, waypoint and progress between waypoints. */
data class BreakPointInfo(var waylineID: Int, var waypointID: Int, var progress: Double)

/** What a running wayline reports. */
data class WaylineExecutingInfo(var missionFileName: String = "", var waylineID: Int = 0, var currentWaypointIndex: Int = 0)

/** The execution state of a waypoint mission. */
enum class WaypointMissionExecuteState {
    IDLE,
    READY,
    EXECUTING,
    INTERRUPTED,
    UNKNOWN,
}
