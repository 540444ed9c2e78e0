/*
 * Forwards playback control of the media manager's video to the SDK and mirrors its play state
 * into a LiveData once addVideoPlayStateListener has run.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.VideoPlayState
import dji.v5.manager.datacenter.media.VideoPlayStateListener

/** Playback of a video of the camera's storage: its state, seeking, pause, resume and stop. */
class VideoPlayVM : DJIViewModel() {
    val videoPlayState = MutableLiveData<VideoPlayState>()

    /**
     * A getter, so each call reaches the media manager MediaDataCenter holds at that moment.
     */
    private val mediaManager get() = MediaDataCenter.getInstance().mediaManager
    private val videoPlayStateListener = VideoPlayStateListener { videoPlayState.postValue(it) }

    fun addVideoPlayStateListener() = mediaManager.addVideoPlayStateListener(videoPlayStateListener)

    /**
     * Removes every play state listener on the media manager, not only this view model's, and it
     * is the only call here that detaches videoPlayStateListener.
     */
    fun removeAllListener() = mediaManager.removeAllVideoPlayStateListener()

    fun seek(position: Int, callback: CommonCallbacks.CompletionCallback) = mediaManager.seekVideo(position, callback)

    fun pause(callback: CommonCallbacks.CompletionCallback) = mediaManager.pauseVideo(callback)

    fun resume(callback: CommonCallbacks.CompletionCallback) = mediaManager.resumeVideo(callback)

    fun stop(callback: CommonCallbacks.CompletionCallback) = mediaManager.stopVideo(callback)

    /** [time] seconds as shown on the player, e.g. 75 → "01:15". */
    fun showTime(time: Int): String = "%02d:%02d".format(time / 60, time % 60)
}
