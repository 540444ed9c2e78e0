/*
 * Holds the data shapes for device operations. Each nested object pairs a Request with a Response
 * for one operation, and the Get request can add paging, search, sort and a Filter. Only
 * UpsertParams, Put.Response and Get.Response are marked Serializable, so only those can be
 * encoded or decoded by kotlinx.serialization.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

object EntityDevices {
    enum class AssetsMenu(val value: String) {
        DRONES("Drones"),
        DOCKS("Docks");
        companion object {
            /**
             * Built from entries in declaration order, so this list is "Drones" then "Docks", and
             * reordering the enum reorders the list.
             */
            val items = entries.map { it.value }
        }
    }

    @Serializable
    data class UpsertParams(
        val serial: String,
        val name: String,
        val avatar: EntityAvatar? = null
    )
    data class DeviceTrackingItem(
        val serial: String,
        val type: String,
        val name: String,
    )

    object Put {
        data class DeviceItem(
            val serial: String,
            val type: String,
            val name: String? = null,
            val picture: String? = null
        )

        data class Request(
            val devices: List<DeviceItem>
        )

        @Serializable
        data class Response(
            val device: EntityDevice
        )
    }

    object Patch {
        /**
         * Only id is required; every other field defaults to null, so a request can be built with
         * id alone.
         */
        data class Request(
            val id: Int,
            val type: String? = null,
            val model: String? = null,
            val name: String? = null,
            val description: String? = null,
            val picture: String? = null,
            val status: String? = null,
            val homeLatitude: Double? = null,
            val homeLongitude: Double? = null
        )

        data class Response(
            val device: EntityDevice
        )
    }

    object Delete {
        data class Request(val id: Int)
        /**
         * Carries no data, so a delete result is only the type itself.
         */
        object Response
    }

    data class Filter(
        val type: Type? = null,                 // Drone / Docks
        val model: String? = null,
    ) {
        /**
         * These value strings are lowercase and singular, unlike the AssetsMenu labels, so the two
         * enums do not match by value.
         */
        enum class Type(val value: String) { DRONE("drone"), DOCK("dock") }
    }

    object Get {
        data class Request(
            val paging: EntityPaging,
            val search: String? = null,
            val sort: EntitySort? = null,
            val filter: Filter? = null
        )
        /**
         * Along with the devices, it reports total, currentPage and lastPage as plain Ints, and
         * nothing here checks how they relate.
         */
        @Serializable
        data class Response(
            val devices: List<EntityDevice>,
            val total: Int,
            val currentPage: Int,
            val lastPage: Int
        )
    }

    object GetById {
        data class Request(val id: Int)
        data class Response(
            val device: EntityDevice
        )
    }
}
