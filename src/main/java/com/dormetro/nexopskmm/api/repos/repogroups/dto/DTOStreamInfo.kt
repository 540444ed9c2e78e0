/*
 * Serializable model of stream details: a token, a readiness flag and time, and optional
 * per-protocol endpoint groups; every property has a default, so decoding accepts input that omits
 * any field.
 */
package com.dormetro.nexopskmm.api.repos.repogroups.dto

import kotlinx.serialization.Serializable

@Serializable
data class DTOStreamInfo(
    val jwt: String? = null,
    val ready: Boolean = false,
    val readyTime: String? = null,
    val webrtc: Webrtc? = null,
    val rtsp: Rtsp? = null,
    val rtmp: Rtmp? = null
) {
    /**
     * Unlike Rtsp and Rtmp, this group carries an ice string as well as publish and playback.
     */
    @Serializable
    data class Webrtc(
        val publish: String? = null,
        val playback: String? = null,
        val ice: String? = null
    )

    @Serializable
    data class Rtsp(
        val publish: String? = null,
        val playback: String? = null
    )

    @Serializable
    data class Rtmp(
        val publish: String? = null,
        val playback: String? = null
    )
}
