/*
 * Holds drone request and response models, grouped by operation: Get pairs paging, search and sort
 * input with a serializable page of drones and page counters, while Delete identifies a drone by
 * its id.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

object EntityDrones {
    object Get {

        data class Request(
            val paging: EntityPaging,
            val search: String? = null,
            val sort: EntitySort? = null,
        )

        @Serializable
        data class Response(
            val drones: List<Drone>,
            val total: Int,
            val currentPage: Int,
            val lastPage: Int
        )

    }

    object Delete {

        data class Request(
            val id: Int,
        )

        /**
         * A fieldless singleton, so a successful delete carries no data back.
         */
        object Response

    }

    data class DroneInfoTrackingItem(
        val id: Int,
        val name: String,
        val status: String,
        val serial: String,
    )

    data class DroneTrackingItem(
        val id: Int,
        val status: String? = null,
    )

    data class DroneAdditionTrackingItem(
        val name: String,
        val serial: String,
    )

    /**
     * Status falls back to "offline" when it is missing from decoded input or omitted in the
     * constructor.
     */
    @Serializable
    data class Drone(
        val id: Int,
        val serial: String,
        val name: String,
        val avatar: EntityAvatar? = null,
        val status: String = "offline",
    )
}
