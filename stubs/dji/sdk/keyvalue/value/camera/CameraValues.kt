// Stand-in for the DJI Mobile SDK v5 (value types of dji.sdk.keyvalue.value.camera) for running on
// the JVM.
package dji.sdk.keyvalue.value.camera

enum class CameraMode {
    PHOTO_NORMAL,
    PHOTO_AEB,
    PHOTO_BURST,
    PHOTO_INTERVAL,
    PHOTO_HIGH_RESOLUTION,
    PHOTO_PANORAMA,
    PHOTO_SUPER_RESOLUTION,
    VIDEO_NORMAL,
    VIDEO_SLOW_MOTION,
    UNKNOWN,
}

enum class CameraStorageLocation {
    SDCARD,
    INTERNAL,
    UNKNOWN,
}

enum class CameraThermalPalette {
    WHITE_HOT,
    BLACK_HOT,
    RED_HOT,
    GREEN_HOT,
    FUSION,
    RAINBOW,
    IRONBOW1,
    IRONBOW2,
    ICE_FIRE,
    SEPIA,
    GLOWBOW,
    COLOR1,
    COLOR2,
    RAIN,
    UNKNOWN,
}

enum class CameraVideoStreamSourceType {
    DEFAULT_CAMERA,
    WIDE_CAMERA,
    ZOOM_CAMERA,
    INFRARED_CAMERA,
    NDVI_CAMERA,
    RGB_CAMERA,
    POINT_CLOUD_CAMERA,
    UNKNOWN,
}

/** The zoom ratios a camera offers: continuous, or the gears it steps through. */
class CameraZoomRatiosRange(val isContinuous: Boolean = false, val gears: IntArray? = null)
