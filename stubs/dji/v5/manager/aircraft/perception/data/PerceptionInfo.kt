// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.perception.data.PerceptionInfo) for
// running on the JVM: the perception settings, per direction where they are set per direction.
package dji.v5.manager.aircraft.perception.data

data class PerceptionInfo(
    var obstacleAvoidanceType: ObstacleAvoidanceType? = null,
    var obstacleAvoidanceEnabled: MutableMap<String, Boolean> = mutableMapOf(),
    var radarObstacleAvoidanceEnabled: MutableMap<String, Boolean> = mutableMapOf(),
    var warningDistance: MutableMap<String, Double> = mutableMapOf(),
    var brakingDistance: MutableMap<String, Double> = mutableMapOf(),
    var visionPositioningEnabled: Boolean = false,
    var precisionLandingEnabled: Boolean = false,
)
