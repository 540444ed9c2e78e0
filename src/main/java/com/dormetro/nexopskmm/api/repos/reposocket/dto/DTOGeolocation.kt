/*
 * Serializable geolocation messages: an incoming notification tying coordinates to member and
 * group ids, and an outgoing request sending coordinates alone, both sharing Coords.
 */
package com.dormetro.nexopskmm.api.repos.reposocket.dto

import kotlinx.serialization.Serializable

object DTOGeolocation {

    object Receive {
        /**
         * The timestamp stays a raw string and is never parsed here.
         */
        @Serializable
        data class Notification(
            val memberId: Int,
            val groupId: Int,
            val coords: Coords,
            val timestamp: String? = null
        )
    }

    object Send {
        @Serializable
        data class Request(
            val coords: Coords,
            val timestamp: String? = null
        )
    }

    /**
     * Only latitude and longitude are required; the other fields default to null, so decoding
     * accepts input that omits them.
     */
    @Serializable
    data class Coords(
        val latitude: Double,
        val longitude: Double,
        val track: Double? = null,
        val heading: Double? = null,
        val accuracy: Double? = null,
        val altitude: Double? = null
    )
}
