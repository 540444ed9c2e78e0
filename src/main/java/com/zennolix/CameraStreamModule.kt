/*
 * Bridges camera stream controls to React Native. JS calls are routed to two view models:
 * CameraStreamListVM supplies the available cameras, and CameraStreamDetailVM handles lens,
 * thermal palette, zoom and frame capture. Getters resolve their promise with the view model's
 * current LiveData value, which can be null. Setters that take a completion callback settle the
 * promise only when the SDK reports back. After init, camera list changes are pushed to JS as
 * "onAvailableCameraList" events until destroy. putCameraStreamSurface records a native surface
 * and its size in shared fields, and updateCameraStream reads those fields to attach the surface
 * to the stream or remove it.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.lifecycle.Observer

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.UIManagerHelper
import com.zennolix.aircraft.models.CameraStreamDetailVM
import com.zennolix.aircraft.models.CameraStreamListVM
import com.zennolix.aircraft.util.MapUtils

import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.interfaces.ICameraStreamManager

import java.util.Locale

class CameraStreamModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), LifecycleEventListener  {
    /**
     * Only this view model's camera list LiveData is used here, through cameraListObserver and
     * getAvailableCameras.
     */
    private var cameraStreamViewModel = CameraStreamListVM()
    private val cameraStreamDetailVM = CameraStreamDetailVM()
    protected var mainHandler: Handler =
        Handler(Looper.getMainLooper())

    /**
     * Holds the last surface seen from the SurfaceHolder and its pixel size. The size is -1 before
     * any surface and 0 after surfaceDestroyed, and updateCameraStream reads all three fields.
     */
    var surface: Surface? = null
    var width = -1
    var height = -1
    /**
     * Holds the callback and holder from the latest putCameraStreamSurface call, so that a later
     * call can unregister the old callback before adding its own.
     */
    private var surfaceHolderCallback: SurfaceHolder.Callback? = null
    private var callbackHolder: SurfaceHolder? = null

    private val cameraListObserver = Observer<List<ComponentIndexType>> { cameras ->
        sendCameraListToReactNative(cameras!!) // Update ReactNative UI
    }

    @ReactMethod
    fun init() {
        // observeForever has to run on the main thread, so registration is posted. Once
        // registered, LiveData delivers any current value at once, and a second init with the same
        // observer does not add it again.
        Handler(Looper.getMainLooper()).post {
            cameraStreamViewModel.availableCameraListData.observeForever(cameraListObserver)
        }
    }

    @ReactMethod
    fun destroy() {
        // LiveData observers have to be removed on the main thread
        mainHandler.post {
            cameraStreamViewModel.availableCameraListData.removeObserver(cameraListObserver)
        }
    }

    override fun getName(): String {
        return "CameraStreamModule"
    }

    @ReactMethod
    fun getAvailableCameras(promise: Promise) {
        // Resolves with the list converted by MapUtils, which is null-valued before the first
        // camera list update.
        promise.resolve(
            MapUtils.objectToWritableArray(
                cameraStreamViewModel.availableCameraListData.value
            )
        )
    }

    @ReactMethod
    fun getAvailableLensListData(promise: Promise) {
        promise.resolve(
            MapUtils.objectToWritableArray(
                cameraStreamDetailVM.availableLensListData.value
            )
        )
    }

    /**
     * Each camera is sent as its enum name, the same form setCameraIndex turns back into a
     * ComponentIndexType with valueOf.
     */
    private fun sendCameraListToReactNative(cameraList: List<ComponentIndexType>) {
        val writableArray = Arguments.createArray()

        cameraList.forEach { cameraType ->
            writableArray.pushString(cameraType.name)
        }

        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("onAvailableCameraList", writableArray)
    }

    @ReactMethod
    fun setCameraIndex(cameraIndex: String) {
        // A name that is not a ComponentIndexType constant makes valueOf throw
        // IllegalArgumentException.
        this.cameraStreamDetailVM.setCameraIndex(ComponentIndexType.valueOf(cameraIndex))
    }

    @ReactMethod
    fun changeCameraLens(lensType: String) {
        cameraStreamDetailVM.changeCameraLens(CameraVideoStreamSourceType.valueOf(lensType))
    }

    @ReactMethod
    fun getThermalPaletteRange(promise: Promise) {
        promise.resolve(MapUtils.objectToWritableArray(cameraStreamDetailVM.thermalPaletteRangeData.value))
    }

    @ReactMethod
    fun getThermalPalette(promise: Promise) {
        // Resolves with the palette's enum name, or null when no palette has been reported.
        promise.resolve(cameraStreamDetailVM.thermalPaletteData.value?.name)
    }

    @ReactMethod
    fun setThermalPalette(palette: String, promise: Promise) {
        val parsedPalette: CameraThermalPalette
        // Parsing comes first, so an unknown name rejects with code InvalidThermalPalette and the
        // raw name as the message, and the view model is never called.
        try {
            parsedPalette = CameraThermalPalette.valueOf(palette)
        } catch (e: IllegalArgumentException) {
            promise.reject("InvalidThermalPalette", palette)
            return
        }

        cameraStreamDetailVM.setThermalPalette(parsedPalette, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(null)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("SetThermalPaletteError", error.toString())
            }
        })
    }

    @ReactMethod
    fun getCurrentLens(promise: Promise) {
        promise.resolve(cameraStreamDetailVM.currentLensData.value?.name)
    }

    @ReactMethod
    fun getZoomRatioRange(promise: Promise) {
        // Shapes the range as {continuous, gears}. For example, isContinuous false with gears 2, 4
        // and 8 resolves to {continuous: false, gears: [2, 4, 8]}. Null gears give an empty array,
        // and a missing range resolves null.
        val range = cameraStreamDetailVM.zoomRatioRangeData.value
        if (range != null) {
            val map = Arguments.createMap()
            map.putBoolean("continuous", range.isContinuous)
            val gears = Arguments.createArray()
            range.gears?.forEach {
                gears.pushInt(it)
            }
            map.putArray("gears", gears)
            promise.resolve(map)
        } else {
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun getZoomRatio(promise: Promise) {
        promise.resolve(cameraStreamDetailVM.zoomRatioData.value)
    }

    @ReactMethod
    fun setZoomRatio(ratio: Double, promise: Promise) {
        cameraStreamDetailVM.setZoomRatio(ratio, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(null)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject("SetZoomRatioError", error.toString())
            }
        })
    }

    @ReactMethod
    fun downloadYUVImageToLocal(format: String, fileName: String) {
        // format must be the exact name of an ICameraStreamManager.FrameFormat constant; any other
        // name makes valueOf throw.
        val frameFormat = ICameraStreamManager.FrameFormat.valueOf(format)
        cameraStreamDetailVM.downloadYUVImageToLocal(frameFormat, fileName)
    }

    @ReactMethod
    fun putCameraStreamSurface(
        surfaceTag: Int,
        defaultWidth: Int,
        defaultHeight: Int,
        scaleType: String,
        promise: Promise
    ) {
        try {
            val module = this@CameraStreamModule
            // View lookup and SurfaceHolder work run on the UI thread, and the promise is settled
            // inside that block, not when runOnUiThread returns.
            UiThreadUtil.runOnUiThread {
                // The UIManager that holds the tag: Fabric's or, on the old architecture, UIManagerModule.
                val uiManager =
                    UIManagerHelper.getUIManagerForReactTag(module.reactApplicationContext, surfaceTag)

                if (uiManager == null) {
                    promise.reject("UIManagerError", "UIManager is null")
                    return@runOnUiThread
                }

                try {
                    // If the tag resolves to a view that is not a SurfaceView, the cast throws and
                    // the inner catch rejects the promise.
                    val surfaceView = uiManager.resolveView(surfaceTag) as SurfaceView
                    surfaceView.setZOrderOnTop(true)
                    surfaceView.setZOrderMediaOverlay(true)
                    val holder = surfaceView.holder
                    // The name is upper-cased before valueOf, so a lowercase spelling of a
                    // ScaleType constant also matches.
                    val type = ICameraStreamManager.ScaleType.valueOf(scaleType.uppercase(Locale.getDefault()))
                    // surfaceChanged reports the real surface size. In updateCameraStream,
                    // defaultWidth and defaultHeight take its place when both are positive.
                    val callback = object: SurfaceHolder.Callback {
                        override fun surfaceCreated(holder: SurfaceHolder) {
                            module.surface = holder.surface
                        }

                        override fun surfaceChanged(
                            holder: SurfaceHolder,
                            format: Int,
                            width: Int,
                            height: Int
                        ) {
                            module.width = width
                            module.height = height
                            module.updateCameraStream(defaultWidth, defaultHeight, type)
                        }

                        // Zeroing the size sends updateCameraStream down its removal branch, so
                        // the surface is detached, and the null scale is never dereferenced.
                        override fun surfaceDestroyed(holder: SurfaceHolder) {
                            module.width = 0
                            module.height = 0
                            module.updateCameraStream(0, 0, null)
                        }

                    }
                    // Drops the callback from the previous call, so only the newest callback
                    // updates the shared surface fields.
                    surfaceHolderCallback?.let { callbackHolder?.removeCallback(it) }
                    holder.addCallback(callback)
                    surfaceHolderCallback = callback
                    callbackHolder = holder
                    // A surface that already exists gets no surfaceCreated/surfaceChanged: attach it now.
                    if (holder.surface?.isValid == true) {
                        module.surface = holder.surface
                        module.width = holder.surfaceFrame.width()
                        module.height = holder.surfaceFrame.height()
                        module.updateCameraStream(defaultWidth, defaultHeight, type)
                    }
                    // Resolves as soon as the callback is registered, which can be before any
                    // surface exists.
                    promise.resolve(null)
                } catch (e: Exception) {
                    promise.reject("CameraStreamError", e)
                }
            }
        } catch (e: Exception) {
            // Catches only failures in posting the block; errors inside the block are handled by
            // the inner catch.
            promise.reject("CameraStreamError", e)
        }
    }

    /**
     * With a stored surface and a positive width and height, attaches the surface. It uses
     * defaultWidth by defaultHeight when both are positive and the surface size otherwise: a
     * 1080x720 surface with defaults 0,0 attaches at 1080x720, and with defaults 1920x1080 it
     * attaches at 1920x1080. In any other case it removes the stored surface, if there is one.
     * scale must be non-null on the attach path.
     */
    fun updateCameraStream(defaultWidth: Int, defaultHeight: Int, scale: ICameraStreamManager.ScaleType?) {
        surface?.let {
            if (width > 0 && height > 0) {
                if (defaultWidth > 0 && defaultHeight > 0) {
                    cameraStreamDetailVM.putCameraStreamSurface(it, defaultWidth, defaultHeight, scale!!)
                } else {
                    cameraStreamDetailVM.putCameraStreamSurface(it, width, height, scale!!)
                }
                return
            }
        }

        surface?.let { cameraStreamDetailVM.removeCameraStreamSurface(it) }
    }

    /**
     * Host lifecycle events take no action in this module.
     */
    override fun onHostResume() {}
    override fun onHostPause() {}
    override fun onHostDestroy() {
    }
}
