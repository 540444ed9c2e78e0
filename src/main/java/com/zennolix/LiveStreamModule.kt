/*
 * Exposes a live-stream view model to React Native JavaScript: setters forward parsed arguments to
 * it, getters resolve promises with its values, and start and stop settle a promise from the SDK
 * completion callback. The view model is created lazily by init, which also attaches three
 * forever-observers on the main thread that relay status, error and camera-list changes as device
 * events; destroy detaches them. The observing flag is touched only inside main-thread posts, and
 * it keeps attach and detach from running twice.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.LiveStreamVM
import com.zennolix.aircraft.util.MapUtils

import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.livestream.LiveStreamSettings
import dji.v5.manager.datacenter.livestream.LiveStreamStatus
import dji.v5.manager.datacenter.livestream.LiveStreamType
import dji.v5.manager.datacenter.livestream.LiveVideoBitrateMode
import dji.v5.manager.datacenter.livestream.StreamQuality

class LiveStreamModule internal constructor(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "LiveStreamModule"
    }

    /**
     * Created once by init and kept after destroy, so a later init reuses the same instance. Most
     * methods here read it without an isInitialized check, so init must be called first.
     */
    private lateinit var liveStreamVm: LiveStreamVM
    /**
     * True while the three observers are attached. It is read and written only in main-looper
     * runnables, so the init and destroy posts run one after another and never race on it.
     */
    private var observing = false

    /**
     * Kept in fields rather than built inline because removeObserver in destroy needs the same
     * instances that were passed to observeForever.
     */
    private val statusObserver =
        Observer { liveStreamStatus: LiveStreamStatus ->
            sendEvent(
                "liveStreamStatus",
                MapUtils.objectToWritableMap(liveStreamStatus)
            )
        }

    /**
     * The error arrives as nullable and is handed to MapUtils unchanged.
     */
    private val errorObserver =
        Observer { error: IDJIError? ->
            sendEvent(
                "liveStreamError",
                MapUtils.objectToWritableMap(error)
            )
        }

    /**
     * The list is sent as an array, not a map.
     */
    private val camerasObserver =
        Observer { cameras: List<ComponentIndexType?>? ->
            sendEvent(
                "availableCameraList",
                MapUtils.objectToWritableArray(cameras)
            )
        }

    @ReactMethod
    fun init() {
        // Repeated init calls keep the existing view model.
        if (!::liveStreamVm.isInitialized) {
            liveStreamVm = LiveStreamVM()
        }
        // Captured in a local so the posted runnable works on the instance present at post time.
        val vm: LiveStreamVM = liveStreamVm

        // LiveData's observeForever must run on the main thread, so the subscription is posted
        // there rather than run on the caller's thread.
        Handler(Looper.getMainLooper()).post(Runnable {
            // Stops a second init from adding the same observers again before destroy.
            if (observing) return@Runnable
            observing = true
            vm.liveStreamStatus.observeForever(statusObserver)
            vm.liveStreamError.observeForever(errorObserver)
            vm.availableCameraList.observeForever(camerasObserver)
        })
    }

    @ReactMethod
    fun destroy() {
        // There is nothing to detach if init never ran.
        if (!::liveStreamVm.isInitialized) return
        val vm: LiveStreamVM = liveStreamVm

        Handler(Looper.getMainLooper()).post(Runnable {
            // Skips the work if the observers are already detached, for example when destroy is
            // called twice. An init followed by a destroy are queued in order on the main looper,
            // so destroy sees observing already set.
            if (!observing) return@Runnable
            observing = false
            vm.liveStreamStatus.removeObserver(statusObserver)
            vm.liveStreamError.removeObserver(errorObserver)
            vm.availableCameraList.removeObserver(camerasObserver)
        })
    }

    @ReactMethod
    fun startStream(promise: Promise) {
        // The promise settles from whichever callback the SDK invokes. A failure rejects with the
        // error's string form as the code and its description as the message.
        liveStreamVm.startStream(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(null)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun stopStream(promise: Promise) {
        liveStreamVm.stopStream(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(null)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun isStreaming(promise: Promise) {
        // Resolves the value read at call time and does not wait for a state change.
        promise.resolve(liveStreamVm.isStreaming)
    }

    @ReactMethod
    fun setCameraIndex(cameraIndex: String) {
        // valueOf needs the exact enum constant name and throws IllegalArgumentException for any
        // other string, before the view model is touched.
        val type: ComponentIndexType = ComponentIndexType.valueOf(cameraIndex)
        liveStreamVm.setCameraIndex(type)
    }

    @ReactMethod
    fun setRelayAudioArgs(args: String) {
        // Unlike most setters here, this does nothing when called before init.
        if (::liveStreamVm.isInitialized) {
            liveStreamVm.setRelayAudioArgs(args)
        }
    }

    @ReactMethod
    fun setMicMuted(muted: Boolean) {
        if (::liveStreamVm.isInitialized) {
            liveStreamVm.setMicMuted(muted)
        }
    }

    @ReactMethod
    fun setLiveStreamConfig(config: ReadableMap) {
        // init must have run first; the config map only serves as the receiver of the extension
        // below.
        liveStreamVm.setLiveStreamConfig(config.toLiveStreamSettings())
    }

    // The map's entries are not read; the settings always use Agora.
    fun ReadableMap.toLiveStreamSettings(): LiveStreamSettings {
        // A fresh builder is used on each call, so every call yields a new settings object with
        // only the stream type set explicitly.
        return LiveStreamSettings.Builder().setLiveStreamType(LiveStreamType.AGORA).build()
    }

    @ReactMethod
    fun setRTMPConfig(rtmpUrl: String) {
        liveStreamVm.setRTMPConfig(rtmpUrl)
    }

    @ReactMethod
    fun setRTSPRelayConfig(rtspUrl: String) {
        liveStreamVm.setRTSPRelayConfig(rtspUrl)
    }

    @ReactMethod
    fun setLiveStreamQuality(liveStreamQuality: String) {
        // As with setCameraIndex, the string must match a StreamQuality constant name exactly.
        liveStreamVm.setLiveStreamQuality(StreamQuality.valueOf(liveStreamQuality))
    }

    @ReactMethod
    fun getLiveStreamQuality(promise: Promise) {
        // The quality is resolved as its toString text, so JavaScript receives a string.
        promise.resolve(liveStreamVm.liveStreamQuality.toString())
    }

    @ReactMethod
    fun getLiveVideoBitRateMode(promise: Promise) {
        promise.resolve(liveStreamVm.liveVideoBitRateMode.toString())
    }

    @ReactMethod
    fun getLiveVideoBitRate(promise: Promise) {
        // The bitrate is returned as a string, not a number, so JavaScript has to parse it.
        promise.resolve(liveStreamVm.liveVideoBitRate.toString())
    }

    @ReactMethod
    fun setLiveVideoBitRateMode(bitrateMode: String) {
        // An unknown mode name makes valueOf throw.
        liveStreamVm.setLiveVideoBitRateMode(LiveVideoBitrateMode.valueOf(bitrateMode))
    }

    @ReactMethod
    fun setLiveVideoBitRate(bitrate: Int) {
        liveStreamVm.setLiveVideoBitRate(bitrate)
    }

    @ReactMethod
    fun getRtmpUrl(promise: Promise) {
        promise.resolve(liveStreamVm.rtmpUrl)
    }

    @ReactMethod
    fun setRTSPConfig(userName: String, password: String, port: Int) {
        liveStreamVm.setRTSPConfig(userName, password, port)
    }

    @ReactMethod
    fun getRtspSettings(promise: Promise) {
        // The settings object is passed to resolve as it is, without the MapUtils conversion that
        // the events use.
        promise.resolve(liveStreamVm.rtspSettings)
    }

    @ReactMethod
    fun setGB28181(
        serverIP: String,
        serverPort: Int,
        serverID: String,
        agentID: String,
        channel: String,
        localPort: Int,
        password: String
    ) {
        liveStreamVm.setGB28181(
            serverIP,
            serverPort,
            serverID,
            agentID,
            channel,
            localPort,
            password
        )
    }

    @ReactMethod
    fun getGb28181Settings(promise: Promise) {
        promise.resolve(liveStreamVm.gb28181Settings)
    }

    @ReactMethod
    fun setAgoraConfig(channelId: String, token: String, uid: String) {
        liveStreamVm.setAgoraConfig(channelId, token, uid)
    }

    @ReactMethod
    fun getAgoraSettings(promise: Promise) {
        promise.resolve(liveStreamVm.agoraSettings)
    }

    /**
     * Emits through the RCTDeviceEventEmitter JS module. params is untyped, so both the maps and
     * the camera array from the observers fit.
     */
    private fun sendEvent(eventName: String, params: Any?) {
        reactApplicationContext
            .getJSModule<DeviceEventManagerModule.RCTDeviceEventEmitter>(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
