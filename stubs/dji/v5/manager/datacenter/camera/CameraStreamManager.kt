// Stand-in for the DJI Mobile SDK v5 (the camera stream manager of MediaDataCenter) for running on
// the JVM. A camera is available while CameraKey.KeyConnection says it is connected (the main
// camera only). It keeps the surfaces it is given per camera; a camera with a surface decodes
// frames of that surface's size, and frame listeners get one such frame (blank: there is no video
// here) in the format they asked for.
package dji.v5.manager.datacenter.camera

import android.view.Surface
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.KeyManager
import dji.v5.manager.interfaces.ICameraStreamManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CameraStreamManager internal constructor() : ICameraStreamManager {

    /** A surface given for a camera, with its size and scale. */
    class SurfaceInfo(val cameraIndex: ComponentIndexType, val width: Int, val height: Int, val scaleType: ICameraStreamManager.ScaleType)

    private val availableListeners = CopyOnWriteArrayList<ICameraStreamManager.AvailableCameraUpdatedListener>()
    val surfaces = ConcurrentHashMap<Surface, SurfaceInfo>()

    init {
        KeyManager.getInstance().listen(KeyTools.createKey(CameraKey.KeyConnection), this) { _, _ ->
            availableListeners.forEach { it.onAvailableCameraUpdated(availableCameraList) }
        }
    }

    val availableCameraList: List<ComponentIndexType>
        get() = if (KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyConnection)) == true)
            listOf(ComponentIndexType.LEFT_OR_MAIN) else emptyList()

    /** [listener] hears the list now and on each change. */
    fun addAvailableCameraUpdatedListener(listener: ICameraStreamManager.AvailableCameraUpdatedListener) {
        availableListeners.add(listener)
        listener.onAvailableCameraUpdated(availableCameraList)
    }

    fun removeAvailableCameraUpdatedListener(listener: ICameraStreamManager.AvailableCameraUpdatedListener) {
        availableListeners.remove(listener)
    }

    fun putCameraStreamSurface(cameraIndex: ComponentIndexType, surface: Surface, width: Int, height: Int, scaleType: ICameraStreamManager.ScaleType) {
        surfaces[surface] = SurfaceInfo(cameraIndex, width, height, scaleType)
    }

    fun removeCameraStreamSurface(surface: Surface) {
        surfaces.remove(surface)
    }

    fun addFrameListener(cameraIndex: ComponentIndexType, format: ICameraStreamManager.FrameFormat, listener: ICameraStreamManager.CameraFrameListener) {
        val info = surfaces.values.firstOrNull { it.cameraIndex == cameraIndex } ?: return
        val length = when (format) {
            ICameraStreamManager.FrameFormat.RGBA_8888 -> info.width * info.height * 4
            else -> info.width * info.height * 3 / 2
        }
        listener.onFrame(ByteArray(length), 0, length, info.width, info.height, format)
    }

    /** Nothing to remove: a listener is not kept, it gets its one frame when added. */
    fun removeFrameListener(listener: ICameraStreamManager.CameraFrameListener) {}
}
