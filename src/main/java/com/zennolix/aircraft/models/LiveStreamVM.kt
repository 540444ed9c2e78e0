/*
 * Adapts the SDK's live-stream manager to LiveData and owns at most one relay at a time. The
 * status and camera listeners are added when the object is made and removed in onCleared, which
 * also stops the relay. startStream streams directly or through a relay, depending on whether
 * setRTSPRelayConfig has been called. In the relay case the SDK's settings are overwritten with an
 * RTMP config aimed at the relay, so any earlier settings are lost.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import com.zennolix.relay.RelayError
import com.zennolix.relay.RtmpToRtspRelay
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.livestream.AgoraConfig
import dji.v5.manager.datacenter.livestream.GB28181Config
import dji.v5.manager.datacenter.livestream.LiveStreamManager
import dji.v5.manager.datacenter.livestream.LiveStreamSettings
import dji.v5.manager.datacenter.livestream.LiveStreamStatus
import dji.v5.manager.datacenter.livestream.LiveStreamType
import dji.v5.manager.datacenter.livestream.LiveVideoBitrateMode
import dji.v5.manager.datacenter.livestream.RtmpConfig
import dji.v5.manager.datacenter.livestream.RtspConfig
import dji.v5.manager.datacenter.livestream.StreamQuality
import dji.v5.manager.interfaces.ICameraStreamManager

/**
 * The live stream: its settings (each set call makes the stream of that type), status, errors and
 * cameras. With an RTSP relay URL set, the stream goes as RTMP to a local RtmpToRtspRelay, which
 * sends it on (with the microphone's audio) to that URL.
 */
class LiveStreamVM : DJIViewModel() {
    val liveStreamStatus = MutableLiveData<LiveStreamStatus>()
    /**
     * Receives both SDK stream errors and relay start errors.
     */
    val liveStreamError = MutableLiveData<IDJIError?>()
    val availableCameraList = MutableLiveData<List<ComponentIndexType>>()

    private val manager get() = MediaDataCenter.getInstance().liveStreamManager
    /**
     * startStream reads this field, relayAudioArgs and micMuted only when a relay starts, so
     * changes take effect at the next start; a running relay also gets mute changes through
     * setMicMuted.
     */
    private var rtspRelayUrl: String? = null
    private var relayAudioArgs: String? = null
    private var micMuted = true
    /**
     * The relay this class last started; cleared on stop and when the relay fails.
     */
    private var relay: RtmpToRtspRelay? = null

    private val statusListener = object : LiveStreamManager.LiveStreamStatusListener {
        override fun onLiveStreamStatusUpdate(status: LiveStreamStatus) = liveStreamStatus.postValue(status)
        override fun onError(error: IDJIError) = liveStreamError.postValue(error)
    }

    private val cameraListener = ICameraStreamManager.AvailableCameraUpdatedListener {
        availableCameraList.postValue(it)
    }

    init {
        manager.addLiveStreamStatusListener(statusListener)
        MediaDataCenter.getInstance().cameraStreamManager.addAvailableCameraUpdatedListener(cameraListener)
    }

    override fun onCleared() {
        manager.removeLiveStreamStatusListener(statusListener)
        MediaDataCenter.getInstance().cameraStreamManager.removeAvailableCameraUpdatedListener(cameraListener)
        relay?.stop()
    }

    fun startStream(callback: CommonCallbacks.CompletionCallback) {
        // Without a relay URL, the SDK streams with whatever settings are already set and no relay
        // is made.
        val upstream = rtspRelayUrl ?: return manager.startStream(callback)
        // A previous relay is stopped first, so only one runs at a time.
        relay?.stop()
        val started = RtmpToRtspRelay()
        // Stored before start, so stopStream or onCleared can stop it even while it is still
        // starting.
        relay = started
        // onReady receives the relay's local RTMP address. The SDK stream starts only then,
        // pointed at that address.
        started.start(upstream, RELAY_PATH, true, relayAudioArgs,
            onReady = { localRtmp ->
                setRTMPConfig(localRtmp)
                manager.startStream(object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() = callback.onSuccess()
                    override fun onFailure(error: IDJIError) {
                        started.stop()
                        // A later startStream may already have replaced this relay, so the field
                        // is cleared only if it still holds this one.
                        if (relay === started) relay = null
                        callback.onFailure(error)
                    }
                })
            },
            onError = { message ->
                started.stop()
                relay = null
                val error = RelayError(message)
                liveStreamError.postValue(error)
                callback.onFailure(error)
            })
        // Applies the stored mute state to the new relay, because setMicMuted only reaches a relay
        // that already exists.
        started.setMicMuted(micMuted)
    }

    fun stopStream(callback: CommonCallbacks.CompletionCallback) {
        // The relay is stopped before the SDK stream, and the SDK stream is stopped even when no
        // relay existed.
        relay?.stop()
        relay = null
        manager.stopStream(callback)
    }

    val isStreaming: Boolean get() = manager.isStreaming

    fun setCameraIndex(index: ComponentIndexType) {
        manager.cameraIndex = index
    }

    /**
     * Every set…Config below goes through here. Each builds settings that hold one type and its
     * config, so a call replaces any earlier config of another type.
     */
    fun setLiveStreamConfig(settings: LiveStreamSettings) {
        manager.liveStreamSettings = settings
    }

    fun setRTMPConfig(url: String) =
        setLiveStreamConfig(LiveStreamSettings.Builder().setLiveStreamType(LiveStreamType.RTMP).setRtmpConfig(RtmpConfig(url)).build())

    /**
     * Null when no settings are set or they hold no RTMP config. After a relay start it is the
     * relay's local address.
     */
    val rtmpUrl: String? get() = manager.liveStreamSettings?.rtmpConfig?.url

    fun setRTSPConfig(userName: String, password: String, port: Int) =
        setLiveStreamConfig(LiveStreamSettings.Builder().setLiveStreamType(LiveStreamType.RTSP)
            .setRtspConfig(RtspConfig(userName, password, port)).build())

    /**
     * Null when no RTSP config is set; otherwise the three fields are joined into one display
     * line.
     */
    val rtspSettings: String? get() = manager.liveStreamSettings?.rtspConfig?.let {
        "userName=${it.userName}, password=${it.password}, port=${it.port}"
    }

    fun setGB28181(serverIP: String, serverPort: Int, serverID: String, agentID: String, channel: String, localPort: Int, password: String) =
        setLiveStreamConfig(LiveStreamSettings.Builder().setLiveStreamType(LiveStreamType.GB28181)
            .setGB28181Config(GB28181Config(serverIP, serverPort, serverID, agentID, channel, localPort, password)).build())

    val gb28181Settings: String? get() = manager.liveStreamSettings?.gb28181Config?.let {
        "serverIP=${it.serverIP}, serverPort=${it.serverPort}, serverID=${it.serverID}, agentID=${it.agentID}, " +
            "channel=${it.channel}, localPort=${it.localPort}, password=${it.password}"
    }

    fun setAgoraConfig(channelId: String, token: String, uid: String) =
        setLiveStreamConfig(LiveStreamSettings.Builder().setLiveStreamType(LiveStreamType.AGORA)
            .setAgoraConfig(AgoraConfig(channelId, token, uid)).build())

    val agoraSettings: String? get() = manager.liveStreamSettings?.agoraConfig?.let {
        "channelId=${it.channelId}, token=${it.token}, uid=${it.uid}"
    }

    fun setLiveStreamQuality(quality: StreamQuality) {
        manager.liveStreamQuality = quality
    }

    val liveStreamQuality: StreamQuality get() = manager.liveStreamQuality

    fun setLiveVideoBitRateMode(mode: LiveVideoBitrateMode) {
        manager.liveVideoBitrateMode = mode
    }

    val liveVideoBitRateMode: LiveVideoBitrateMode get() = manager.liveVideoBitrateMode

    fun setLiveVideoBitRate(bitrate: Int) {
        manager.liveVideoBitrate = bitrate
    }

    val liveVideoBitRate: Int get() = manager.liveVideoBitrate

    /**
     * Once set, every later startStream goes through a relay to [url].
     */
    fun setRTSPRelayConfig(url: String) {
        rtspRelayUrl = url
    }

    fun setRelayAudioArgs(args: String) {
        relayAudioArgs = args
    }

    /**
     * Stored for relays started later and passed at once to a running one.
     */
    fun setMicMuted(muted: Boolean) {
        micMuted = muted
        relay?.setMicMuted(muted)
    }

    private companion object {
        /**
         * Passed as the path argument to each relay's start.
         */
        const val RELAY_PATH = "live"
    }
}
