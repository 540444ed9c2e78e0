// Stand-in for the DJI Mobile SDK v5 (dji.v5.common.video.channel: a video channel's state and
// info) for running on the JVM.
package dji.v5.common.video.channel

import dji.v5.common.video.stream.StreamSource

enum class VideoChannelState(private val value: Int) {
    CLOSE(0),
    ON(1),
    OFF(2);

    fun value(): Int = value
}

/** A channel's state, the source it decodes (none while closed), its type and its stream format. */
class VideoChannelInfo(
    val videoChannelState: VideoChannelState,
    val streamSource: StreamSource?,
    val videoChannelType: VideoChannelType,
    val format: String?,
)
