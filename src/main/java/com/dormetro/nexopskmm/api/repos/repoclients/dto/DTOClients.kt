/*
 * Holds the kotlinx.serialization data shapes exchanged with the client endpoints, with one nested
 * object per operation holding its Request and/or Response classes. The shared Client model is
 * reused as the element type of the paginated participants response. Fields with default values
 * may be missing from incoming JSON without making decoding fail.
 */
package com.dormetro.nexopskmm.api.repos.repoclients.dto

import com.dormetro.nexopskmm.api.shared.DTOPaginationMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object DTOClients {
    // --- MODELOS BASE ---
    @Serializable
    data class Client(
        val id: Int,
        val name: String,
        val email: String,
        val avatar: String,
        val createdAt: String,
        val updatedAt: String,
        @SerialName("report_enabled") val reportEnabled: Boolean
    )

    // --- GET EXISTS ---
    object GetExists {
        @Serializable
        data class Response(
            val clientId: Int,
        )
    }

    // --- PATCH INFO ---
    object PatchInfo {
        /**
         * Both fields default to null, so a caller can set only the one being changed; with
         * default kotlinx Json settings, unset defaults are left out of the encoded body.
         */
        @Serializable
        data class Request(
            val name: String? = null,
            val fileName: String? = null,
        )
    }

    // --- GET INFO ---
    object GetInfo {
        @Serializable
        data class Entitlement(
            val id: String,
            val members: Int,
            val pilots: Int,
            val assets: Int,
            val groups: Int,
        )

        @Serializable
        data class Subscription(
            val id: Int,
            val plan: String,
            val entitlement: Entitlement? = null,
            val platform: String,
            val status: String,
            val purchaseReference: String? = null,
            val isExpired: Boolean,
            val isActive: Boolean,
        )

        @Serializable
        data class ReportConfig(
            val reportEnabled: Boolean,
            val locationEn: Boolean,
            val detectionEn: Boolean,
            val missionEn: Boolean,
        )

        /**
         * Only reportEnabled is mapped from a snake_case key; subscription, reportConfig and roles
         * fall back to null or an empty list when the server leaves them out.
         */
        @Serializable
        data class Response(
            val id: Int,
            val name: String,
            val email: String,
            val avatar: String,
            val createdAt: String,
            val updatedAt: String,
            @SerialName("report_enabled") val reportEnabled: Boolean,
            val subscription: Subscription? = null,
            val reportConfig: ReportConfig? = null,
            val roles: List<String> = emptyList()
        )
    }

    // --- GET APPROX LOCATION ---
    object GetApproxLocation {
        @Serializable
        data class Response(
            val latitude: Double,
            val longitude: Double,
        )
    }

    // --- GET CHATS PARTICIPANTS ---
    object GetChatsParticipants {
        data class Request(
            val page: Int,
            val limit: Int,
            val search: String? = null,
        )

        /**
         * meta carries the pagination metadata, and data holds that page's Client items.
         */
        @Serializable
        data class Response(
            val meta: DTOPaginationMetadata,
            val data: List<Client>
        )
    }
}
