/*
 * Serializable shapes for listing, creating and updating waypoints: both request bodies carry only
 * isCycle and points, while each response returns full records with ids, timestamps, author and
 * nested point data.
 */
package com.dormetro.nexopskmm.api.repos.repowaypoint.dto

import com.dormetro.nexopskmm.api.shared.DTOAuthor
import com.dormetro.nexopskmm.api.shared.DTOPaginationMetadata
import com.dormetro.nexopskmm.api.shared.DTOPoint
import kotlinx.serialization.Serializable

object DTOWaypoints {
    @Serializable
    data class Waypoint(
        val id: Int,
        val clientId: Int,
        val data: WaypointData,
        val createdAt: String,
        val updatedAt: String,
        val author: DTOAuthor,
    )

    /**
     * distance defaults to null, so kotlinx.serialization accepts a payload that omits it, whereas
     * points and isCycle have no default and must be present.
     */
    @Serializable
    data class WaypointData(
        val points: List<DTOPoint>,
        val distance: Int? = null,
        val isCycle: Boolean,
    )

    object Get {
        /**
         * The list of Waypoint records arrives together with DTOPaginationMetadata in one body.
         */
        @Serializable
        data class Response(
            val meta: DTOPaginationMetadata,
            val data: List<Waypoint>,
        )
    }

    object Post {
        @Serializable
        data class Request(
            val isCycle: Boolean,
            val points: List<DTOPoint>,
        )

        /**
         * Same fields as Waypoint but a distinct type, so code expecting a Waypoint must copy the
         * values across.
         */
        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int,
            val data: WaypointData,
            val createdAt: String,
            val updatedAt: String,
            val author: DTOAuthor,
        )
    }

    object Put {
        /**
         * Same body as Post.Request and carries no id.
         */
        @Serializable
        data class Request(
            val isCycle: Boolean,
            val points: List<DTOPoint>,
        )

        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int,
            val data: WaypointData,
            val createdAt: String,
            val updatedAt: String,
            val author: DTOAuthor,
        )
    }
}
