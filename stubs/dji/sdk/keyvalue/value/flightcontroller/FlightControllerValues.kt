// Stand-in for the DJI Mobile SDK v5 (value types of dji.sdk.keyvalue.value.flightcontroller) for
// running on the JVM.
package dji.sdk.keyvalue.value.flightcontroller

import dji.sdk.keyvalue.value.common.LocationCoordinate3D

enum class AccessLockerDeviceType {
    AIRCRAFT,
    UNKNOWN,
}

enum class FlightCoordinateSystem {
    GROUND,
    BODY,
    UNKNOWN,
}

enum class VerticalControlMode {
    VELOCITY,
    POSITION,
    UNKNOWN,
}

enum class YawControlMode {
    ANGLE,
    ANGULAR_VELOCITY,
    UNKNOWN,
}

enum class RollPitchControlMode {
    ANGLE,
    VELOCITY,
    UNKNOWN,
}

/** What turns to look at the point. */
enum class LookAtMode {
    AIRCRAFT,
    GIMBAL,
    UNKNOWN,
}

data class LookAtInfo(
    var location: LocationCoordinate3D? = null,
    var mode: LookAtMode? = null,
)

data class VirtualStickFlightControlParam(
    var rollPitchCoordinateSystem: FlightCoordinateSystem? = null,
    var verticalControlMode: VerticalControlMode? = null,
    var yawControlMode: YawControlMode? = null,
    var rollPitchControlMode: RollPitchControlMode? = null,
    var roll: Double? = null,
    var pitch: Double? = null,
    var yaw: Double? = null,
    var verticalThrottle: Double? = null,
)
