/*
 * Serializable data shapes for waypoint routes. A Waypoint record wraps WaypointData, which holds
 * a list of Points together with a distance and a cycle flag. The nested Get, Post, Put and
 * GetById objects group request and response bodies, with Get also pairing a page of waypoints
 * with paging totals.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

object EntityWaypoints {
    @Serializable
    data class Point(
        val id: String,
        val latitude: Double,
        val longitude: Double,
        val altitude: Int,
        val order: Int,
        val visitedMemberIds: List<Int>
    )

    /**
     * The distance is nullable. The cycle flag is stored beside the points, not derived from them.
     */
    @Serializable
    data class WaypointData(
        val points: List<Point>,
        val distance: Int?,
        val isCycle: Boolean
    )

    @Serializable
    data class Waypoint(
        val id: Int,
        val clientId: Int,
        val data: WaypointData,
        val createdAt: String,
        val updatedAt: String,
        val author: EntityAuthor
    )

    object Get {
        @Serializable
        data class Request(
            val page: Int? = null,
            val limit: Int? = null
        )

        @Serializable
        data class Response(
            val total: Int,
            val currentPage: Int,
            val lastPage: Int,
            val waypoints: List<Waypoint>
        )
    }

    object Post {
        @Serializable
        data class Request(
            val isCycle: Boolean,
            val points: List<Point>
        )
    }

    object Put {
        /**
         * Differs from the Post request only by the added id.
         */
        @Serializable
        data class Request(
            val id: Int,
            val isCycle: Boolean,
            val points: List<Point>
        )
    }

    object GetById {
        @Serializable
        data class Request(
            val id: Int
        )
    }
}
