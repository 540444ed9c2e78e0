/*
 * Pairs stream sources with the SDK's video channels and reports which sources no channel carries.
 * The source listener, added by initMultiVideoChannels, starts channels for new sources. The
 * channel state listener and the connection listener, each added by its own call, recompute the
 * available list or reset all channels. Each add call has a matching remove call.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.v5.common.video.channel.VideoChannelState
import dji.v5.common.video.stream.StreamSource
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.video.StreamSourceListener
import dji.v5.manager.datacenter.video.VideoChannel
import dji.v5.manager.datacenter.video.VideoChannelStateChangeListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * All video channels: each stream source gets a closed channel of its own; the sources no channel
 * decodes are the available ones. The product's disconnection closes every channel.
 */
class MultiVideoChannelVM : DJIViewModel() {
    val videoStreamSources = MutableLiveData<CopyOnWriteArrayList<StreamSource>>()
    val availableVideoStreamSources = MutableLiveData<CopyOnWriteArrayList<StreamSource>>()

    private val videoStreamManager get() = MediaDataCenter.getInstance().videoStreamManager
    /**
     * Fetched from the manager on every read, so each use in the loops below may see a fresh list.
     */
    val allVideoChannels: List<VideoChannel>? get() = videoStreamManager.getAvailableVideoChannels()

    private val streamSourceListener = StreamSourceListener { sources ->
        videoStreamSources.postValue(CopyOnWriteArrayList(sources))
        // Tracks the channels taken in this pass, so two sources never pick the same closed
        // channel before its state changes.
        val claimed = mutableSetOf<VideoChannel>()
        sources.forEach { source ->
            val decoded = allVideoChannels.orEmpty().any { it.videoChannelInfo.streamSource == source }
            // A closed channel is taken only for a source that no channel carries yet. With
            // sources A and B and closed channels c1 and c2, A starts on c1 and B on c2. If c1
            // already carries A, only B starts, on the first closed channel.
            allVideoChannels.orEmpty().firstOrNull { it.videoChannelInfo.videoChannelState == VideoChannelState.CLOSE && it !in claimed }
                ?.takeIf { !decoded }?.also { claimed.add(it) }?.startChannel(source, logged("startChannel"))
        }
        updateAvailableSources(sources)
    }

    private val channelStateListener = VideoChannelStateChangeListener { _, _ ->
        updateAvailableSources(videoStreamManager.streamSources)
    }

    private val connectionKey = KeyTools.createKey(ProductKey.KeyConnection)

    fun initMultiVideoChannels() = videoStreamManager.addStreamSourcesListener(streamSourceListener)

    fun removeStreamSourceListener() = videoStreamManager.removeStreamSourcesListener(streamSourceListener)

    fun resetMultiVideoChannels() = videoStreamManager.resetAllVideoChannel()

    /**
     * Only channels that exist at this call get the listener; channels that appear later are not
     * covered.
     */
    fun initChannelStateListener() = allVideoChannels.orEmpty().forEach { it.addVideoChannelStateChangeListener(channelStateListener) }

    fun removeChannelStateListener() = allVideoChannels.orEmpty().forEach { it.removeVideoChannelStateChangeListener(channelStateListener) }

    fun addConnectionListener() = KeyManager.getInstance().listen(connectionKey, this) { _, connected ->
        if (connected != true) resetMultiVideoChannels()
    }

    fun removeConnectionListener() = KeyManager.getInstance().cancelListen(connectionKey, this)

    /**
     * Keeps the sources whose stream no channel carries, whatever that channel's state.
     */
    private fun updateAvailableSources(sources: List<StreamSource>) {
        availableVideoStreamSources.postValue(CopyOnWriteArrayList(sources.filter { source ->
            allVideoChannels.orEmpty().none { it.videoChannelInfo.streamSource == source }
        }))
    }
}
