package com.zennolix

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.VideoChannelVM
import dji.v5.common.video.channel.VideoChannelType

class VideoChannelModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "VideoChannelModule"
    }

    /**
     * Set only by init(); calling refreshVideoChannelInfo() before init() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoChannelVM: VideoChannelVM

    @ReactMethod
    fun init(){
        videoChannelVM = VideoChannelVM(VideoChannelType.PRIMARY_STREAM_CHANNEL)
        val module = this;
        // LiveData.observeForever must run on the main thread, so registration is posted to the
        // main looper rather than done on the bridge thread.
        Handler(Looper.getMainLooper()).post {
            videoChannelVM.videoChannelInfo.observeForever { videoChannelInfo ->
                val params = Arguments.createMap().apply {
                    // The state goes to JS as its integer value, while the channel type is sent as
                    // the string form of its value.
                    putInt("videoChannelState", videoChannelInfo.videoChannelState.value())
                    putString("streamSource", videoChannelInfo.streamSource.toString())
                    putString("videoChannelType", videoChannelInfo.videoChannelType.value().toString())
                    putString("format", videoChannelInfo.format)
                }
                module.sendEvent("VideoChannelInfoUpdate", params)
            }

        }

        @ReactMethod
        fun destroy() {
            module.videoChannelVM.videoChannelInfo.removeObserver { videoChannelInfo ->
                val params = Arguments.createMap().apply {
                    putInt("videoChannelState", videoChannelInfo.videoChannelState.value())
                    putString("streamSource", videoChannelInfo.streamSource.toString())
                    putString("videoChannelType", videoChannelInfo.videoChannelType.value().toString())
                    putString("format", videoChannelInfo.format)
                }
                module.sendEvent("VideoChannelInfoUpdate", params)
            }
        }
    }

    @ReactMethod
    fun refreshVideoChannelInfo(){
        videoChannelVM.refreshVideoChannelInfo()
    }


    /**
     * JS receives this through the device event emitter by subscribing to the same event name.
     */
    private fun sendEvent(eventName: String, params: WritableMap) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

}
