/*
 * Holds the kotlinx-serializable payloads for socket messages, with Coordinates nested in
 * MemberLocation, online flags and error reports, plus a State enum for the connection.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

object EntitySocket {
    @Serializable
    data class Coordinates(
        val latitude: Double,
        val longitude: Double,
        val track: Double? = null,
        val heading: Double? = null,
        val accuracy: Double? = null,
        val altitude: Double? = null
    )

    /**
     * Because timestamp and the optional Coordinates fields have null defaults, a payload that
     * omits those keys still decodes, leaving them null.
     */
    @Serializable
    data class MemberLocation(
        val memberId: Int,
        val groupId: Int,
        val coords: Coordinates,
        val timestamp: String? = null
    )

    @Serializable
    data class MemberOnline(
        val clientId: Int,
        val online: Boolean
    )

    @Serializable
    data class Error(
        val message: String,
        val event: String? = null
    )

    enum class State { CONNECTING, CONNECTED, DISCONNECTED, ERROR }
}
