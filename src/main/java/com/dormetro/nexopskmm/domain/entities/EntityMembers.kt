/*
 * Defines the request, response and error shapes for creating, re-roling, deleting and listing
 * members, one nested object per operation, plus a shared Member record and role enum. Only the
 * Post and Get responses, Member and MemberRole are serializable; the Put and Delete responses
 * carry no data.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object EntityMembers {
    object Post {
        data class Request(
            val email: String,
            val role: MemberRole,
        )

        /**
         * Holds a failed create call: status, request id and message are required, while the code
         * and retryAfter may be null and the per-field error list defaults to empty.
         */
        data class Error(
            val statusCode: Int,
            val requestId: String,
            val message: String,
            val code: String? = null,
            val retryAfter: Int? = null,
            val errors: List<EntityUnprocessableError> = emptyList(),
        )

        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int,
            val email: String,
            val droneStatus: String? = null,
            val droneModel: String? = null,
            val droneGpsSignalLevel: String? = null,
            val role: MemberRole,
            val createdAt: String,
            val updatedAt: String? = null,
            val lastLocation: EntityLocation? = null,
        )
    }

    object Put {
        data class Request(val id: Int, val role: MemberRole)

        object Response
    }

    object Delete {
        data class Request(val id: Int)

        object Response
    }

    object Get {
        /**
         * role has no default, so callers must pass it, even as null, while search and hasAccess
         * may be omitted.
         */
        data class Request(
            val page: Int,
            val limit: Int,
            val search: String? = null,
            val hasAccess: Boolean? = null,
            val role: MemberRole?,
        )

        @Serializable
        data class Response(
            val members: List<Member>,
            val total: Int,
            val currentPage: Int,
            val lastPage: Int,
        )
    }

    /**
     * Fields with defaults may be absent from the JSON, so only id, clientId, email, role and
     * createdAt must be present; a missing name becomes an empty string.
     */
    @Serializable
    data class Member(
        val id: Int,
        val clientId: Int,
        val email: String,

        val name: String = "",
        val avatar: EntityAvatar? = null,

        val participantId: Int? = null,
        val droneStatus: String? = null,
        val droneModel: String? = null,
        val droneGpsSignalLevel: String? = null,
        val role: MemberRole,
        val hasAccess: Boolean? = null,
        val isLogin: Boolean? = null,
        val isOnline: Boolean? = null,
        val isOnMission: Boolean? = null,
        val createdAt: String,
        val lastLocation: EntityLocation? = null,
    )

    @Serializable
    enum class MemberRole {
        /**
         * Each role is read and written by its lowercase SerialName, so JSON holds "admin" rather
         * than "ADMIN".
         */
        @SerialName("admin")
        ADMIN,

        @SerialName("member")
        MEMBER,

        @SerialName("pilot")
        PILOT,

        @SerialName("none")
        NONE,
    }
}
