// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.interfaces.ICameraStreamManager, its FrameFormat,
// ScaleType and listener types; CameraStreamManager is the stand-in manager) for running on the JVM.
package dji.v5.manager.interfaces

import dji.sdk.keyvalue.value.common.ComponentIndexType

interface ICameraStreamManager {
    enum class FrameFormat {
        NV21,
        YUV420_888,
        RGBA_8888,
    }

    enum class ScaleType {
        FIX_XY,
        CENTER_INSIDE,
        CENTER_CROP,
    }

    fun interface AvailableCameraUpdatedListener {
        fun onAvailableCameraUpdated(availableCameraList: List<ComponentIndexType>)
    }

    fun interface CameraFrameListener {
        fun onFrame(frameData: ByteArray, offset: Int, length: Int, width: Int, height: Int, format: FrameFormat)
    }
}
