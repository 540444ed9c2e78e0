// Stand-in for the DJI Mobile SDK v5 (the live stream manager of MediaDataCenter) for running on
// the JVM: it keeps the settings, quality, bitrate and camera it is given; a stream starts when the
// settings name a type whose config was given, and its status goes to the status listeners. No
// video leaves this machine: there is no camera here.
package dji.v5.manager.datacenter.livestream

import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.IDJIError
import dji.v5.common.error.StandInError
import java.util.concurrent.CopyOnWriteArrayList

class LiveStreamManager internal constructor() {

    interface LiveStreamStatusListener {
        fun onLiveStreamStatusUpdate(status: LiveStreamStatus)
        fun onError(error: IDJIError)
    }

    private val listeners = CopyOnWriteArrayList<LiveStreamStatusListener>()

    @Volatile var liveStreamSettings: LiveStreamSettings? = null
    @Volatile var liveStreamQuality: StreamQuality = StreamQuality.HD
    @Volatile var liveVideoBitrateMode: LiveVideoBitrateMode = LiveVideoBitrateMode.AUTO
    @Volatile var liveVideoBitrate: Int = 0
    @Volatile var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN

    @Volatile
    var isStreaming: Boolean = false
        private set

    fun addLiveStreamStatusListener(listener: LiveStreamStatusListener) {
        listeners.add(listener)
    }

    fun removeLiveStreamStatusListener(listener: LiveStreamStatusListener) {
        listeners.remove(listener)
    }

    fun startStream(callback: CommonCallbacks.CompletionCallback) {
        val settings = liveStreamSettings
        val config: Any? = when (settings?.liveStreamType) {
            LiveStreamType.RTMP -> settings.rtmpConfig
            LiveStreamType.RTSP -> settings.rtspConfig
            LiveStreamType.GB28181 -> settings.gb28181Config
            LiveStreamType.AGORA -> settings.agoraConfig
            else -> null
        }
        if (config == null) {
            val error = StandInError(ErrorType.LIVESTREAM, "INVALID_SETTINGS",
                "No config for live stream type ${settings?.liveStreamType}")
            listeners.forEach { it.onError(error) }
            return callback.onFailure(error)
        }
        update(true)
        callback.onSuccess()
    }

    fun stopStream(callback: CommonCallbacks.CompletionCallback) {
        update(false)
        callback.onSuccess()
    }

    private fun update(streaming: Boolean) {
        isStreaming = streaming
        val status = LiveStreamStatus(streaming, if (streaming) liveVideoBitrate else 0)
        listeners.forEach { it.onLiveStreamStatusUpdate(status) }
    }
}
