/*
 * Call setCameraIndex first: it stores the index that every key, surface and frame listener uses,
 * and it starts following six camera keys into LiveData. The setters write keys back through
 * KeyManager; palette and zoom results go to the caller's callback, and the lens change gets a
 * completion from logged. The view model is the owner of every listen, so a single cancelListen
 * with this drops all of its key listeners.
 */
package com.zennolix.aircraft.models

import android.view.Surface
import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.CameraZoomRatiosRange
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.interfaces.ICameraStreamManager
import dji.v5.utils.common.ContextUtil
import java.io.File

/**
 * One camera's stream: its surface, lenses, thermal palette and zoom (camera keys, followed from
 * setCameraIndex on) and the saving of one frame.
 */
class CameraStreamDetailVM : DJIViewModel() {
    /**
     * The six LiveData are written with postValue from SDK callbacks, so observers receive values
     * on the main thread, and during quick changes only the latest value may arrive.
     */
    val availableLensListData = MutableLiveData<List<CameraVideoStreamSourceType>>()
    val currentLensData = MutableLiveData<CameraVideoStreamSourceType>()
    val thermalPaletteRangeData = MutableLiveData<List<CameraThermalPalette>>()
    val thermalPaletteData = MutableLiveData<CameraThermalPalette>()
    val zoomRatioRangeData = MutableLiveData<CameraZoomRatiosRange>()
    val zoomRatioData = MutableLiveData<Double>()

    /**
     * UNKNOWN until setCameraIndex runs; until then, every key and stream call targets the UNKNOWN
     * index.
     */
    private var cameraIndex = ComponentIndexType.UNKNOWN
    /**
     * Looked up from MediaDataCenter on every access, not cached.
     */
    private val cameraStreamManager get() = MediaDataCenter.getInstance().cameraStreamManager

    fun setCameraIndex(index: ComponentIndexType) {
        cameraIndex = index
        // Drops the previous camera's listeners, all of which have this as their owner, before
        // binding the new index, so values from the old camera stop arriving.
        KeyManager.getInstance().cancelListen(this)
        bind(CameraKey.KeyCameraVideoStreamSourceRange, availableLensListData)
        bind(CameraKey.KeyCameraVideoStreamSource, currentLensData)
        bind(CameraKey.KeyThermalPaletteRange, thermalPaletteRangeData)
        bind(CameraKey.KeyThermalPalette, thermalPaletteData)
        bind(CameraKey.KeyCameraZoomRatiosRange, zoomRatioRangeData)
        bind(CameraKey.KeyCameraZoomRatios, zoomRatioData)
    }

    /** Posts the key's value now (if it has one) and on each change. */
    private fun <T> bind(info: DJIKeyInfo<T>, data: MutableLiveData<T>) {
        val key = KeyTools.createKey(info, cameraIndex)
        // A null current value posts nothing, so the LiveData keeps its old value; after a switch
        // to a camera that has no thermal palette, thermalPaletteData still shows the previous
        // camera's palette.
        KeyManager.getInstance().getValue(key)?.let { data.postValue(it) }
        KeyManager.getInstance().listen(key, this) { _, value -> value?.let { data.postValue(it) } }
    }

    fun changeCameraLens(type: CameraVideoStreamSourceType) {
        // The completion here comes from logged and not from the caller, unlike the palette and
        // zoom setters; a lens that did change reaches observers through currentLensData's
        // listener.
        KeyManager.getInstance().setValue(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, cameraIndex), type, logged("changeCameraLens"))
    }

    fun setThermalPalette(palette: CameraThermalPalette, callback: CommonCallbacks.CompletionCallback) {
        KeyManager.getInstance().setValue(KeyTools.createKey(CameraKey.KeyThermalPalette, cameraIndex), palette, callback)
    }

    fun setZoomRatio(ratio: Double, callback: CommonCallbacks.CompletionCallback) {
        KeyManager.getInstance().setValue(KeyTools.createKey(CameraKey.KeyCameraZoomRatios, cameraIndex), ratio, callback)
    }

    /** Saves the camera's next frame, in [format], as the file [name] under the app's files/YUV. */
    fun downloadYUVImageToLocal(format: ICameraStreamManager.FrameFormat, name: String) {
        // The listener removes itself on its first frame, so each call saves at most one frame;
        // several calls made before a frame arrives register several listeners.
        cameraStreamManager.addFrameListener(cameraIndex, format, object : ICameraStreamManager.CameraFrameListener {
            override fun onFrame(frameData: ByteArray, offset: Int, length: Int, width: Int, height: Int, format: ICameraStreamManager.FrameFormat) {
                cameraStreamManager.removeFrameListener(this)
                // mkdirs creates files/YUV when it is missing, and writeBytes replaces any
                // existing file with the same name.
                val dir = File(ContextUtil.getContext().filesDir, "YUV").apply { mkdirs() }
                // Only the frame's slice is saved; with offset 16 and length 100, bytes 16 to 115
                // are written.
                File(dir, name).writeBytes(frameData.copyOfRange(offset, offset + length))
            }
        })
    }

    /**
     * The surface is put with the index held at this moment, and a later setCameraIndex does not
     * move a surface that was already put.
     */
    fun putCameraStreamSurface(surface: Surface, width: Int, height: Int, scaleType: ICameraStreamManager.ScaleType) {
        cameraStreamManager.putCameraStreamSurface(cameraIndex, surface, width, height, scaleType)
    }

    /**
     * Removal goes by surface alone, with no camera index.
     */
    fun removeCameraStreamSurface(surface: Surface) {
        cameraStreamManager.removeCameraStreamSurface(surface)
    }

    /**
     * Ends every key listen owned by this view model; surfaces and frame listeners are not removed
     * here.
     */
    override fun onCleared() {
        KeyManager.getInstance().cancelListen(this)
    }
}
