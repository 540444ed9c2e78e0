// Stand-in for the DJI Mobile SDK v5 (the perception types of
// dji.v5.manager.aircraft.perception.data) for running on the JVM.
package dji.v5.manager.aircraft.perception.data

enum class PerceptionDirection {
    UPWARD,
    DOWNWARD,
    HORIZONTAL,
}

enum class ObstacleAvoidanceType {
    BRAKE,
    BYPASS,
    CLOSE,
}
