/*
 * Connects the SDK media manager and camera keys to LiveData. init registers the file-list state
 * listener and the playback key listener, and destroy removes both; onCleared calls destroy. A
 * pull from the camera reaches the LiveData only through the state listener, which posts each
 * state and, once the list is up to date or reset, the list data itself. Shooting and formatting
 * are key actions whose results go to the caller's callback, and downloads write each file's bytes
 * to disk as they arrive.
 */
package com.zennolix.aircraft.models

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraStorageLocation
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.MediaFileDownloadListener
import dji.v5.manager.datacenter.media.MediaFileListData
import dji.v5.manager.datacenter.media.MediaFileListState
import dji.v5.manager.datacenter.media.MediaFileListStateListener
import dji.v5.manager.datacenter.media.PullMediaFileListParam
import dji.v5.utils.common.ContextUtil
import java.io.File
import java.io.FileOutputStream

/**
 * The camera's media files: the list pulled from its storage and that list's state, whether the
 * camera plays back, shooting, formatting, and downloads into the app's files/Media.
 */
class MediaVM : DJIViewModel() {
    val mediaFileListData = MutableLiveData<MediaFileListData>()
    val fileListState = MutableLiveData<MediaFileListState>()
    /**
     * Seeded in init from the key's current value, then kept current by its listener. It stays
     * empty if the key never has a value.
     */
    private val playBack = MutableLiveData<Boolean>()

    private val mediaManager get() = MediaDataCenter.getInstance().mediaManager
    private val playingBackKey = KeyTools.createKey(CameraKey.KeyIsPlayingBack)

    private val fileListStateListener = MediaFileListStateListener { state ->
        fileListState.postValue(state)
        // Other states pass through without list data, so mediaFileListData changes only once the
        // list has settled.
        if (state == MediaFileListState.UP_TO_DATE || state == MediaFileListState.RESET) {
            mediaFileListData.postValue(mediaManager.mediaFileListData)
        }
    }

    fun isPlayBack(): LiveData<Boolean> = playBack

    fun init() {
        mediaManager.addMediaFileListStateListener(fileListStateListener)
        // Posts the current value first, so observers get one without waiting for a change.
        KeyManager.getInstance().getValue(playingBackKey)?.let { playBack.postValue(it) }
        KeyManager.getInstance().listen(playingBackKey, this) { _, value -> value?.let { playBack.postValue(it) } }
    }

    fun destroy() {
        mediaManager.removeMediaFileListStateListener(fileListStateListener)
        // Cancels every key listen registered with this object as holder.
        KeyManager.getInstance().cancelListen(this)
    }

    fun pullMediaFileListFromCamera(mediaFileIndex: Int, count: Int) {
        // The resulting list arrives through fileListStateListener; the callback passed here does
        // not touch the LiveData.
        mediaManager.pullMediaFileListFromCamera(PullMediaFileListParam(mediaFileIndex, count), logged("pullMediaFileListFromCamera"))
    }

    /**
     * Read straight from the manager, so it can be newer than mediaFileListData's last post.
     */
    val mediaFileList: MediaFileListData get() = mediaManager.mediaFileListData

    fun setComponentIndex(index: ComponentIndexType) = mediaManager.setComponentIndex(index)

    fun setStorage(location: CameraStorageLocation) = mediaManager.setStorage(location)

    fun takePhoto(callback: CommonCallbacks.CompletionCallback) {
        KeyManager.getInstance().performAction(KeyTools.createKey(CameraKey.KeyStartShootPhoto), completion(callback))
    }

    fun formatSDCard(callback: CommonCallbacks.CompletionCallback) {
        // SDCARD is passed as the action's parameter, so only that storage is formatted.
        KeyManager.getInstance().performAction(KeyTools.createKey(CameraKey.KeyFormatStorage), CameraStorageLocation.SDCARD, completion(callback))
    }

    /** Downloads each file, whole, into files/Media under its own name. */
    fun downloadMediaFile(files: List<MediaFile>) {
        // Made once for the whole batch; mkdirs leaves an existing folder as it is.
        val dir = File(ContextUtil.getContext().filesDir, "Media").apply { mkdirs() }
        files.forEach { file ->
            val out = FileOutputStream(File(dir, file.fileName))
            file.pullOriginalMediaFileFromCamera(0, object : MediaFileDownloadListener {
                override fun onStart() {}
                override fun onProgress(total: Long, current: Long) {}
                // Chunks are appended in the order they arrive.
                override fun onRealtimeDataUpdate(data: ByteArray, position: Long) = out.write(data)
                // Each stream is closed on finish or on failure; a failure leaves the partial file
                // on disk.
                override fun onFinish() = out.close()
                override fun onFailure(error: IDJIError) {
                    out.close()
                    Log.e(logTag, "download ${file.fileName}: ${error.description()}")
                }
            })
        }
    }

    override fun onCleared() = destroy()

    /**
     * Adapts a plain completion callback to the EmptyMsg-typed one that performAction expects,
     * dropping the empty result.
     */
    private fun completion(callback: CommonCallbacks.CompletionCallback) =
        object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
            override fun onSuccess(t: EmptyMsg) = callback.onSuccess()
            override fun onFailure(error: IDJIError) = callback.onFailure(error)
        }
}
