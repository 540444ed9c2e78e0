// Stand-in for the DJI Mobile SDK v5 (dji.v5.common.video.stream.StreamSource, a video stream's
// source) for running on the JVM.
package dji.v5.common.video.stream

data class StreamSource(val streamId: Int)
