// Stand-in for the DJI Mobile SDK v5 (value types of dji.sdk.keyvalue.value.gimbal) for running on
// the JVM.
package dji.sdk.keyvalue.value.gimbal

enum class GimbalAngleRotationMode {
    RELATIVE_ANGLE,
    ABSOLUTE_ANGLE,
    UNKNOWN,
}

enum class GimbalResetType {
    PITCH_YAW,
    ONLY_PITCH,
    ONLY_YAW,
    ONLY_ROLL,
    PITCH_UP_OR_DOWN_WITH_YAW_CENTER,
    PITCH_UP_OR_DOWN,
    UNKNOWN,
}

data class GimbalAngleRotation(
    var mode: GimbalAngleRotationMode,
    var pitch: Double,
    var roll: Double,
    var yaw: Double,
    var pitchIgnored: Boolean,
    var rollIgnored: Boolean,
    var yawIgnored: Boolean,
    var duration: Double,
    var jointReferenceUsed: Boolean,
    var timeout: Int,
)
