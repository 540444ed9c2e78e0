/*
 * Holds the kotlinx.serialization data classes for member requests and responses, grouped into
 * nested objects named Get, Post and Put, each with its own Request and, for Get and Post, a
 * Response. Get.Response wraps a list of the shared Member shape with pagination metadata. Every
 * role field in these classes uses the MemberRole enum.
 */
package com.dormetro.nexopskmm.api.repos.repomembers.dto

import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOStreamInfo
import com.dormetro.nexopskmm.api.repos.repomissions.dto.MissionStatus
import com.dormetro.nexopskmm.api.shared.DTOLocation
import com.dormetro.nexopskmm.api.shared.DTOPaginationMetadata
import com.dormetro.nexopskmm.api.shared.DTOParticipant
import com.dormetro.nexopskmm.api.shared.DTOStream
import kotlinx.serialization.Serializable

object DTOMembers {
    object Get {

        /**
         * Only page and limit are required; the three filters default to null, so callers can
         * leave any of them unset.
         */
        @Serializable
        data class Request(
            val page: Int,
            val limit: Int,
            val search: String? = null,
            val hasAccess: Boolean? = null,
            val role: MemberRole? = null
        )

        @Serializable
        data class Response(
            val meta : DTOPaginationMetadata,
            val data: List<Member>
        )

    }

    object Post {

        @Serializable
        data class Request(
            val email: String,
            val role: MemberRole
        )

        /**
         * Carries the same fields as Member, minus the group, stream, mission and access fields.
         */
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
            val lastLocation: DTOLocation? = null
        )

    }

    object Put {

        @Serializable
        data class Request(
            val role: MemberRole
        )

    }

    /**
     * A property with a default is optional when kotlinx.serialization decodes, so only id,
     * clientId, email, role and createdAt must be present in the payload.
     */
    @Serializable
    data class Member(
        val id: Int,
        val clientId: Int,
        val email: String,
        val role: MemberRole,
        val createdAt: String,
        val updatedAt: String? = null,
        val droneStatus: String? = null,
        val droneModel: String? = null,
        val droneGpsSignalLevel: String? = null,

        val groupId: Int? = null,
        val hasAccess: Boolean? = null,
        val unitNumber: Int? = null,
        val isLogin: Boolean? = null,
        val isOnline: Boolean? = null,
        val stream: DTOStreamInfo? = null,

        val availableStream: DTOStream? = null,
        val status: MissionStatus? = null,
        val isOnMission: Boolean? = null,
        val participant: DTOParticipant? = null,
        val lastLocation: DTOLocation? = null
    )

    /**
     * Encoded through MemberRoleSerializer rather than the generated enum serializer; each
     * constant keeps its lowercase string in value.
     */
    @Serializable(with = MemberRoleSerializer::class)
    enum class MemberRole(val value: String) {
        ADMIN("admin"),
        MEMBER("member"),
        PILOT("pilot"),
        ASSET("asset"),
        NONE("none")
    }

}
