// Stand-in for the DJI Mobile SDK v5 (the waypoint mission models of
// dji.v5.manager.aircraft.waypoint3.model) for running on the JVM.
package dji.v5.manager.aircraft.waypoint3.model

/** Where to resume a mission: wayline, waypoint and progress between waypoints. */
data class BreakPointInfo(var waylineID: Int, var waypointID: Int, var progress: Double)

/** What a running wayline reports; the code names none of its members. */
class WaylineExecutingInfo

/** The execution state of a waypoint mission; the code names none of its constants. */
enum class WaypointMissionExecuteState
