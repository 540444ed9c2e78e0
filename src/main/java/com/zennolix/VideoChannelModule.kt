/*
 * Streams the primary video channel's state to JavaScript. init creates a VideoChannelVM for the
 * primary stream once, then subscribes one observer to its videoChannelInfo LiveData on the main
 * thread. Each update becomes a map emitted as a "VideoChannelInfoUpdate" device event. destroy
 * detaches that same observer, and refreshVideoChannelInfo asks the view model to query again;
 * both depend on init having created the view model.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.VideoChannelVM
import dji.v5.common.video.channel.VideoChannelInfo
import dji.v5.common.video.channel.VideoChannelType

class VideoChannelModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "VideoChannelModule"
    }

    /**
     * Created on the first init and kept after that, so later init and destroy calls all use the
     * same LiveData.
     */
    private lateinit var videoChannelVM: VideoChannelVM

    /**
     * Kept in a field so that destroy() removes the same instance that init() registered.
     */
    private val videoChannelInfoObserver = Observer<VideoChannelInfo> { videoChannelInfo ->
        val params = Arguments.createMap().apply {
            putInt("videoChannelState", videoChannelInfo.videoChannelState.value())
            putString("streamSource", videoChannelInfo.streamSource.toString())
            // The state goes out as an int, while the channel type's numeric value is sent as a
            // string.
            putString("videoChannelType", videoChannelInfo.videoChannelType.value().toString())
            putString("format", videoChannelInfo.format)
        }
        sendEvent("VideoChannelInfoUpdate", params)
    }

    @ReactMethod
    fun init(){
        // A repeated init keeps the existing view model instead of replacing it, so destroy can
        // still remove the observer from the LiveData it was added to.
        if (!::videoChannelVM.isInitialized) {
            videoChannelVM = VideoChannelVM(VideoChannelType.PRIMARY_STREAM_CHANNEL)
        }
        // observeForever must run on the main thread, and bridge methods do not run there.
        // LiveData ignores a second observeForever call with the same observer.
        Handler(Looper.getMainLooper()).post {
            videoChannelVM.videoChannelInfo.observeForever(videoChannelInfoObserver)
        }
    }

    @ReactMethod
    fun destroy() {
        // A destroy that comes before any init does nothing.
        if (!::videoChannelVM.isInitialized) return
        // LiveData observers may only be removed on the main thread.
        Handler(Looper.getMainLooper()).post {
            videoChannelVM.videoChannelInfo.removeObserver(videoChannelInfoObserver)
        }
    }

    @ReactMethod
    fun refreshVideoChannelInfo(){
        // The field is lateinit and is not checked here, so calling this before init throws.
        videoChannelVM.refreshVideoChannelInfo()
    }


    /**
     * JavaScript listeners subscribed to eventName on the device event emitter receive params.
     */
    private fun sendEvent(eventName: String, params: WritableMap) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

}
