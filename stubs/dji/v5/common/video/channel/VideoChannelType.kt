// Stand-in for the DJI Mobile SDK v5 (dji.v5.common.video.channel.VideoChannelType) for running on
// the JVM.
package dji.v5.common.video.channel

enum class VideoChannelType(private val value: Int) {
    PRIMARY_STREAM_CHANNEL(0),
    SECONDARY_STREAM_CHANNEL(1);

    fun value(): Int = value
}
