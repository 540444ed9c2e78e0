// Stand-in for the DJI Mobile SDK v5 (the live stream types of dji.v5.manager.datacenter.livestream)
// for running on the JVM.
package dji.v5.manager.datacenter.livestream

enum class LiveStreamType {
    RTMP,
    RTSP,
    GB28181,
    AGORA,
    UNKNOWN,
}

enum class StreamQuality {
    SD,
    HD,
    FULL_HD,
    UNKNOWN,
}

enum class LiveVideoBitrateMode {
    AUTO,
    MANUAL,
    UNKNOWN,
}

/** The state of the live stream: whether it streams, and its video bitrate (kbit/s). */
class LiveStreamStatus(val isStreaming: Boolean, val vbps: Int)

class RtmpConfig(val url: String)

class RtspConfig(val userName: String, val password: String, val port: Int)

class GB28181Config(
    val serverIP: String,
    val serverPort: Int,
    val serverID: String,
    val agentID: String,
    val channel: String,
    val localPort: Int,
    val password: String,
)

class AgoraConfig(val channelId: String, val token: String, val uid: String)

/** Live stream settings: the stream type and the configs the builder was given. */
class LiveStreamSettings private constructor(
    val liveStreamType: LiveStreamType?,
    val rtmpConfig: RtmpConfig?,
    val rtspConfig: RtspConfig?,
    val gb28181Config: GB28181Config?,
    val agoraConfig: AgoraConfig?,
) {
    override fun toString(): String = "LiveStreamSettings(liveStreamType=$liveStreamType)"

    class Builder {
        private var liveStreamType: LiveStreamType? = null
        private var rtmpConfig: RtmpConfig? = null
        private var rtspConfig: RtspConfig? = null
        private var gb28181Config: GB28181Config? = null
        private var agoraConfig: AgoraConfig? = null

        fun setLiveStreamType(liveStreamType: LiveStreamType): Builder = apply { this.liveStreamType = liveStreamType }
        fun setRtmpConfig(config: RtmpConfig): Builder = apply { rtmpConfig = config }
        fun setRtspConfig(config: RtspConfig): Builder = apply { rtspConfig = config }
        fun setGB28181Config(config: GB28181Config): Builder = apply { gb28181Config = config }
        fun setAgoraConfig(config: AgoraConfig): Builder = apply { agoraConfig = config }

        fun build(): LiveStreamSettings = LiveStreamSettings(liveStreamType, rtmpConfig, rtspConfig, gb28181Config, agoraConfig)
    }
}
