/*
 * Keeps one video channel's info in a LiveData. The channel is looked up once at construction, its
 * info is posted right away and again on each state change, and the state listener is removed in
 * onCleared. If no channel of the given type is available, every step here does nothing and the
 * LiveData stays empty.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.v5.common.video.channel.VideoChannelInfo
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.video.VideoChannelStateChangeListener

/** One video channel's info, read again on each state change and on refresh. */
class VideoChannelVM(channelType: VideoChannelType) : DJIViewModel() {
    val videoChannelInfo = MutableLiveData<VideoChannelInfo>()

    private val channel = MediaDataCenter.getInstance().videoStreamManager.getAvailableVideoChannel(channelType)
    private val stateListener = VideoChannelStateChangeListener { _, _ -> refreshVideoChannelInfo() }

    init {
        channel?.addVideoChannelStateChangeListener(stateListener)
        refreshVideoChannelInfo()
    }

    fun refreshVideoChannelInfo() {
        channel?.let { videoChannelInfo.postValue(it.videoChannelInfo) }
    }

    override fun onCleared() {
        channel?.removeVideoChannelStateChangeListener(stateListener)
    }
}
