// Stand-in for the DJI Mobile SDK v5 (the media manager of MediaDataCenter) for running on the JVM:
// it keeps whether media management is enabled (the camera in playback), the XMP custom info it is
// given, the files that shots leave in the camera's storage (each holding the XMP custom info of its
// moment), the list last pulled from that storage, and the state of video playback.
package dji.v5.manager.datacenter.media

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.camera.CameraStorageLocation
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import dji.v5.manager.KeyManager
import java.util.concurrent.CopyOnWriteArrayList

class MediaManager internal constructor() {
    @Volatile
    var isEnabled: Boolean = false
        private set

    /** The files of the camera's storage last pulled; none before any pull. */
    @Volatile
    var mediaFileListData: MediaFileListData = MediaFileListData()
        internal set

    @Volatile
    private var xmpCustomInfo: String? = null

    fun enable(callback: CommonCallbacks.CompletionCallback) {
        isEnabled = true
        KeyManager.getInstance().report(CameraKey.KeyIsPlayingBack, true)
        callback.onSuccess()
    }

    fun disable(callback: CommonCallbacks.CompletionCallback) {
        isEnabled = false
        KeyManager.getInstance().report(CameraKey.KeyIsPlayingBack, false)
        callback.onSuccess()
    }

    fun setMediaFileXMPCustomInfo(info: String, callback: CommonCallbacks.CompletionCallback) {
        xmpCustomInfo = info
        callback.onSuccess()
    }

    /** The info last set, or a failure when none was set. */
    fun getMediaFileXMPCustomInfo(callback: CommonCallbacks.CompletionCallbackWithParam<String>) {
        val info = xmpCustomInfo
        if (info == null) {
            callback.onFailure(StandInError(ErrorType.COMMON, "NO_VALUE", "No XMP custom info has been set"))
        } else {
            callback.onSuccess(info)
        }
    }

    /** The camera and storage whose files are listed; set by the app. */
    @Volatile
    var componentIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
        private set

    @Volatile
    var storage: CameraStorageLocation = CameraStorageLocation.SDCARD
        private set

    fun setComponentIndex(index: ComponentIndexType) {
        componentIndex = index
    }

    fun setStorage(location: CameraStorageLocation) {
        storage = location
    }

    private val storedFiles = CopyOnWriteArrayList<MediaFile>()
    private val fileListStateListeners = CopyOnWriteArrayList<MediaFileListStateListener>()

    @Volatile
    var mediaFileListState: MediaFileListState = MediaFileListState.IDLE
        private set

    /** A shot (CameraKey.KeyStartShootPhoto) leaves a file in the storage. */
    internal fun shoot() {
        val index = (storedFiles.maxOfOrNull { it.fileIndex } ?: 0) + 1
        storedFiles.add(MediaFile(index, "PHOTO_%04d.JPG".format(index), (xmpCustomInfo ?: "").toByteArray()))
    }

    /** Formatting (CameraKey.KeyFormatStorage) empties the storage. */
    internal fun format() {
        storedFiles.clear()
        updateState(MediaFileListState.RESET)
    }

    fun addMediaFileListStateListener(listener: MediaFileListStateListener) {
        fileListStateListeners.add(listener)
    }

    fun removeMediaFileListStateListener(listener: MediaFileListStateListener) {
        fileListStateListeners.remove(listener)
    }

    /** Lists [param]'s count of files from its index on (count < 0: all); playback must be on. */
    fun pullMediaFileListFromCamera(param: PullMediaFileListParam, callback: CommonCallbacks.CompletionCallback) {
        if (!isEnabled) return callback.onFailure(StandInError(ErrorType.COMMON, "NOT_ENABLED", "Media management is not enabled"))
        updateState(MediaFileListState.UPDATING)
        val files = storedFiles.filter { it.fileIndex >= param.mediaFileIndex }
        mediaFileListData = MediaFileListData(if (param.count < 0) files else files.take(param.count))
        updateState(MediaFileListState.UP_TO_DATE)
        callback.onSuccess()
    }

    private fun updateState(state: MediaFileListState) {
        mediaFileListState = state
        fileListStateListeners.forEach { it.onUpdate(state) }
    }

    private val videoPlayStateListeners = CopyOnWriteArrayList<VideoPlayStateListener>()

    /** The video being played, and where; none until playVideo. */
    @Volatile
    var videoPlayState: VideoPlayState = VideoPlayState()
        private set

    fun addVideoPlayStateListener(listener: VideoPlayStateListener) {
        videoPlayStateListeners.add(listener)
        listener.onUpdate(videoPlayState)
    }

    fun removeAllVideoPlayStateListener() {
        videoPlayStateListeners.clear()
    }

    fun playVideo(file: MediaFile, callback: CommonCallbacks.CompletionCallback) =
        updatePlay(callback, VideoPlayState(file, VideoPlayStatus.PLAYING, 0))

    fun seekVideo(position: Int, callback: CommonCallbacks.CompletionCallback) =
        updatePlay(callback, videoPlayState.copy(playingPosition = position))

    fun pauseVideo(callback: CommonCallbacks.CompletionCallback) =
        updatePlay(callback, videoPlayState.copy(status = VideoPlayStatus.PAUSED))

    fun resumeVideo(callback: CommonCallbacks.CompletionCallback) =
        updatePlay(callback, videoPlayState.copy(status = VideoPlayStatus.PLAYING))

    fun stopVideo(callback: CommonCallbacks.CompletionCallback) =
        updatePlay(callback, VideoPlayState(status = VideoPlayStatus.STOPPED))

    private fun updatePlay(callback: CommonCallbacks.CompletionCallback, state: VideoPlayState) {
        if (!isEnabled) return callback.onFailure(StandInError(ErrorType.COMMON, "NOT_ENABLED", "Media management is not enabled"))
        if (state.mediaFile == null && state.status != VideoPlayStatus.STOPPED) {
            return callback.onFailure(StandInError(ErrorType.COMMON, "NO_VIDEO", "No video is being played"))
        }
        videoPlayState = state
        videoPlayStateListeners.forEach { it.onUpdate(state) }
        callback.onSuccess()
    }
}
