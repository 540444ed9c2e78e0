/*
 * Groups the request and response shapes for the device list, bulk put and partial patch calls
 * under the Get, Put and Patch namespaces. Only classes marked @Serializable get generated
 * kotlinx.serialization serializers, so Get's Filter and Request are not encoded as JSON directly.
 */
package com.dormetro.nexopskmm.api.repos.repodevices.dto

import com.dormetro.nexopskmm.api.shared.DTOPaginationMetadata
import com.dormetro.nexopskmm.api.shared.DTOPaging
import com.dormetro.nexopskmm.api.shared.DTOSort
import kotlinx.serialization.Serializable

object DTODevices {

    object Get {
        data class Filter(
            val type: Type? = null,
            val model: String? = null
        ) {
            /**
             * Each constant keeps its lowercase wire string in value, separate from the enum
             * constant's own name.
             */
            enum class Type(val value: String) { DRONE("drone"), DOCK("dock") }
        }

        data class Request(
            val paging: DTOPaging,
            val search: String? = null,
            val sort: DTOSort? = null,
            val filter: Filter? = null
        )

        /**
         * Pairs the pagination metadata in meta with the page of devices in data.
         */
        @Serializable
        data class Response(
            val meta: DTOPaginationMetadata,
            val data: List<DTODevice>
        )
    }

    object Put {
        @Serializable
        data class DeviceItem(
            val serial: String,
            val type: String,
            val name: String? = null,
            val picture: String? = null
        )

        /**
         * Wraps one or more device items in a single devices list.
         */
        @Serializable
        data class Request(
            val devices: List<DeviceItem>
        )

        @Serializable
        data class Response(
            val device: DTODevice,
        )
    }

    object Patch {
        /**
         * Every field defaults to null, so a caller sets only what it changes; with
         * kotlinx.serialization's default encodeDefaults off, unset fields are left out of the
         * JSON.
         */
        @Serializable
        data class Request(
            val type: String? = null,
            val model: String? = null,
            val name: String? = null,
            val description: String? = null,
            val picture: String? = null,
            val status: String? = null,
            val homeLatitude: Double? = null,
            val homeLongitude: Double? = null
        )

        /**
         * The timestamps stay plain strings here and are not parsed into date types.
         */
        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int,
            val serial: String,
            val name: String? = null,
            val picture: String? = null,
            val createdAt: String? = null,
            val updatedAt: String? = null
        )
    }
}
