/*
 * Serializable stream payload: readyTime may be absent, but decoding needs stream with both host
 * and path.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.Serializable

@Serializable
data class DTOStream(
    val readyTime: String? = null,
    val stream: StreamData,
) {
    @Serializable
    data class StreamData(
        val host: String,
        val path: String,
    )
}
