// Stand-in for the DJI Mobile SDK v5 (the video stream manager of MediaDataCenter and its video
// channels) for running on the JVM. The stream sources are the cameras that CameraKey.KeyConnection
// says are connected (the main camera only); a channel decodes the source it is started on.
package dji.v5.manager.datacenter.video

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import dji.v5.common.video.channel.VideoChannelInfo
import dji.v5.common.video.channel.VideoChannelState
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.common.video.stream.StreamSource
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import java.util.concurrent.CopyOnWriteArrayList

fun interface StreamSourceListener {
    fun onStreamSourceUpdate(sources: List<StreamSource>)
}

fun interface VideoChannelStateChangeListener {
    fun onUpdate(from: VideoChannelState, to: VideoChannelState)
}

class VideoChannel internal constructor(val videoChannelType: VideoChannelType) {
    private val stateListeners = CopyOnWriteArrayList<VideoChannelStateChangeListener>()

    @Volatile
    var videoChannelInfo = VideoChannelInfo(VideoChannelState.CLOSE, null, videoChannelType, null)
        private set

    fun addVideoChannelStateChangeListener(listener: VideoChannelStateChangeListener) {
        stateListeners.add(listener)
    }

    fun removeVideoChannelStateChangeListener(listener: VideoChannelStateChangeListener) {
        stateListeners.remove(listener)
    }

    fun startChannel(source: StreamSource, callback: CommonCallbacks.CompletionCallback) {
        if (source !in MediaDataCenter.getInstance().videoStreamManager.streamSources) {
            return callback.onFailure(StandInError(ErrorType.COMMON, "NO_SOURCE", "No stream source $source"))
        }
        // The channel turns ON at once and no video data reaches it here, whereas in the SDK a
        // started channel receives the source's stream for decoding.
        update(VideoChannelInfo(VideoChannelState.ON, source, videoChannelType, "H264"))
        callback.onSuccess()
    }

    fun closeChannel() = update(VideoChannelInfo(VideoChannelState.CLOSE, null, videoChannelType, null))

    private fun update(info: VideoChannelInfo) {
        val from = videoChannelInfo.videoChannelState
        videoChannelInfo = info
        stateListeners.forEach { it.onUpdate(from, info.videoChannelState) }
    }

    override fun toString(): String = videoChannelType.name
}

class VideoStreamManager internal constructor() {
    private val channels = VideoChannelType.values().map { VideoChannel(it) }
    private val sourceListeners = CopyOnWriteArrayList<StreamSourceListener>()

    init {
        KeyManager.getInstance().listen(KeyTools.createKey(CameraKey.KeyConnection), this) { _, _ ->
            if (streamSources.isEmpty()) channels.forEach { it.closeChannel() }
            sourceListeners.forEach { it.onStreamSourceUpdate(streamSources) }
        }
    }

    val streamSources: List<StreamSource>
        get() = if (KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyConnection)) == true)
            listOf(StreamSource(1)) else emptyList()

    fun getAvailableVideoChannels(): List<VideoChannel> = channels

    fun getAvailableVideoChannel(type: VideoChannelType): VideoChannel? = channels.firstOrNull { it.videoChannelType == type }

    /** [listener] hears the sources now and on each change. */
    fun addStreamSourcesListener(listener: StreamSourceListener) {
        sourceListeners.add(listener)
        listener.onStreamSourceUpdate(streamSources)
    }

    fun removeStreamSourcesListener(listener: StreamSourceListener) {
        sourceListeners.remove(listener)
    }

    fun resetAllVideoChannel() = channels.forEach { it.closeChannel() }
}
