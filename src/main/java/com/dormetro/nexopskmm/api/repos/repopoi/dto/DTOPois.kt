/*
 * Serializable request and response shapes for a points-of-interest API, grouped by HTTP verb. Get
 * lists Poi items, Post sends a point with group ids, and Put sends a replacement point. PoiData
 * is shared by Poi and the Post response.
 */
package com.dormetro.nexopskmm.api.repos.repopoi.dto

import kotlinx.serialization.Serializable

object DTOPois {
    object Get {
        @Serializable
        data class Response(
            val items: List<Poi>
        )
    }

    /**
     * createdAt and updatedAt stay raw strings, so any date parsing happens elsewhere.
     */
    @Serializable
    data class Poi(
        val id: Int,
        val clientId: Int,
        val data: PoiData,
        val createdAt: String,
        val updatedAt: String
    )

    /**
     * When altitude is absent from the JSON, it decodes to null through its default.
     */
    @Serializable
    data class PoiData(
        val latitude: Double,
        val longitude: Double,
        val altitude: Int? = null,
        val type: String
    )

    object Post {
        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int,
            val data: PoiData,
            val createdAt: String,
            val updatedAt: String
        )

        @Serializable
        data class Request(
            val groupIds: List<Int>,
            val point: RequestPoint
        )

        /**
         * Unlike PoiData, altitude is required here and must be sent.
         */
        @Serializable
        data class RequestPoint(
            val latitude: Double,
            val longitude: Double,
            val altitude: Int,
            val type: String
        )

    }

    object Put {

        @Serializable
        data class Request(
            val point: RequestPoint
        )

        /**
         * This point has no altitude field, so a Put never sends one.
         */
        @Serializable
        data class RequestPoint(
            val latitude: Double,
            val longitude: Double,
            val type: String
        )
    }
}
