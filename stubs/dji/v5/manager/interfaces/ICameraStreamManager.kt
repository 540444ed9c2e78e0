// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.interfaces.ICameraStreamManager, here only the
// holder of its FrameFormat and ScaleType) for running on the JVM.
package dji.v5.manager.interfaces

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
}
