/*
 * Holds stream connection details as kotlinx-serialization data classes; every field has a
 * default, so decoding succeeds when keys are missing, and each protocol groups its publish and
 * playback strings.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityStreamInfo(
    val jwt: String? = null,
    val ready: Boolean = false,
    val readyTime: String? = null,
    val webrtc: Webrtc? = null,
    val rtsp: Rtsp? = null,
    val rtmp: Rtmp? = null
) {
    /**
     * Unlike Rtsp and Rtmp, Webrtc also carries an ice string.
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
