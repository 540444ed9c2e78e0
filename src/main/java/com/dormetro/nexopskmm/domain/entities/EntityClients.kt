/*
 * Groups kotlinx-serializable data classes under nested objects, each holding a Request and/or
 * Response shape for one client-related exchange. The classes carry no logic; behaviour comes only
 * from the serializer. With kotlinx defaults, a property without a default is required when
 * decoding, and a missing one fails. A property with a default falls back to it when absent.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

object EntityClients{
    object GetApproxLocation{
        @Serializable
        data class Response(
            val latitude:Double,
            val longitude:Double
        )
    }
    object GetChatsParticipants {
        @Serializable
        data class Request(
            val page:Int,
            val limit:Int,
            val search:String? = null,
        )

        @Serializable
        data class Response(
            val participants: List<EntityClient>,
            val total: Int,
            val currentPage: Int,
            val lastPage: Int,
        )
    }
    object GetExists{
        @Serializable
        data class Response(
            val clientId:Int
        )
    }
    object GetInfo{
        @Serializable
        data class Response(
            val id: Int,
            val name: String,
            val email: String,
            val avatar: String? = null,
            val createdAt: String,
            val updatedAt: String? = null,
            val reportEnabled: Boolean,
            val subscription: Subscription? = null,
            val reportConfig: ReportConfig? = null,
            val roles: List<String> = emptyList(),
        )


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

    }
    object PatchInfo {
        @Serializable
        data class Request(
            val name: String?=null,
            val fileName: String?=null,
        )
    }
}
