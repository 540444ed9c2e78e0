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

/** The state of the live stream; the code names none of its members. */
class LiveStreamStatus

/** Live stream settings: the stream type the builder was given. */
class LiveStreamSettings private constructor(val liveStreamType: LiveStreamType?) {
    override fun toString(): String = "LiveStreamSettings(liveStreamType=$liveStreamType)"

    class Builder {
        private var liveStreamType: LiveStreamType? = null

        fun setLiveStreamType(liveStreamType: LiveStreamType): Builder = apply { this.liveStreamType = liveStreamType }

        fun build(): LiveStreamSettings = LiveStreamSettings(liveStreamType)
    }
}
