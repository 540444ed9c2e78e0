// Stand-in for the DJI Mobile SDK v5 (the media types of dji.v5.manager.datacenter.media) for
// running on the JVM: plain holders of what they are given.
package dji.v5.manager.datacenter.media

import dji.v5.common.error.IDJIError

/** A file of the camera's storage: its index, its name and its bytes. */
class MediaFile(val fileIndex: Int = 0, val fileName: String = "", private val content: ByteArray = ByteArray(0)) {
    val fileSize: Long get() = content.size.toLong()

    /** Hands over the file's bytes from [offset] on, then finishes. */
    fun pullOriginalMediaFileFromCamera(offset: Long, listener: MediaFileDownloadListener) {
        listener.onStart()
        val data = content.copyOfRange(offset.toInt().coerceIn(0, content.size), content.size)
        listener.onRealtimeDataUpdate(data, offset)
        listener.onProgress(fileSize, fileSize)
        listener.onFinish()
    }
}

interface MediaFileDownloadListener {
    fun onStart()
    fun onProgress(total: Long, current: Long)
    fun onRealtimeDataUpdate(data: ByteArray, position: Long)
    fun onFinish()
    fun onFailure(error: IDJIError)
}

fun interface MediaFileListStateListener {
    fun onUpdate(mediaFileListState: MediaFileListState)
}

class PullMediaFileListParam(val mediaFileIndex: Int, val count: Int)

enum class VideoPlayStatus {
    IDLE,
    PLAYING,
    PAUSED,
    STOPPED,
}

/** The video being played, its status and position (seconds). */
data class VideoPlayState(
    val mediaFile: MediaFile? = null,
    val status: VideoPlayStatus = VideoPlayStatus.IDLE,
    val playingPosition: Int = 0,
)

fun interface VideoPlayStateListener {
    fun onUpdate(state: VideoPlayState)
}

class MediaFileListData(val data: List<MediaFile> = emptyList())

enum class MediaFileListState {
    IDLE,
    UPDATING,
    UP_TO_DATE,
    RESET,
    UNKNOWN,
}
