/*
 * Groups the request and response payload shapes for missions, one nested object per call: a paged
 * list, lookup by id, create, partial update, member sync and member status. Get.Response pairs
 * pagination metadata with a page of Mission records. Mission nests waypoint, avatar, author and
 * member shapes from sibling packages. Types marked @Serializable get kotlinx.serialization
 * serializers; the two unannotated Request classes do not.
 */
package com.dormetro.nexopskmm.api.repos.repomissions.dto

import com.dormetro.nexopskmm.api.repos.repomembers.dto.DTOMembers
import com.dormetro.nexopskmm.api.repos.repowaypoint.dto.DTOWaypoints
import com.dormetro.nexopskmm.api.shared.DTOAuthor
import com.dormetro.nexopskmm.api.shared.DTOAvatar
import com.dormetro.nexopskmm.api.shared.DTOPaginationMetadata
import kotlinx.serialization.Serializable

object DTOMissions {

    object Get {
        /**
         * Holds list query values as plain fields; search and both filters default to null when
         * the caller leaves them out.
         */
        data class Request(
            val page: Int,
            val limit: Int,
            val search: String? = null,
            val filterMemberIds: List<Int>? = null,
            val filterStatus: String? = null
        )

        @Serializable
        data class Response(
            val meta: DTOPaginationMetadata,
            val data: List<Mission>
        )
    }

    /**
     * The nested fields default to null and members defaults to an empty list, so decoded JSON may
     * omit them.
     */
    @Serializable
    data class Mission(
        val id: Int,
        val clientId: Int,
        val name: String,
        val altitude: Int,
        val status: String,
        val createdAt: String,
        val updatedAt: String,
        val waypoint: DTOWaypoints.WaypointData? = null,
        val avatar: DTOAvatar? = null,
        val author: DTOAuthor? = null,
        val members: List<DTOMembers.Member> = emptyList()
    )

    object GetById {
        data class Request(
            val id: Int
        )
    }

    object Post {
        @Serializable
        data class Request(
            val name: String,
            val status: String,
            val altitude: Int,
            val waypoint: DTOWaypoints.WaypointData,
            val fileName: String? = null,
            val dji: String? = null
        )

        /**
         * Repeats only the created mission's scalar fields, without the nested objects that
         * Mission carries.
         */
        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int,
            val name: String,
            val altitude: Int,
            val status: String,
            val createdAt: String,
            val updatedAt: String
        )
    }

    object Patch {
        /**
         * Every field is nullable but none has a default, so each must be given explicitly when
         * constructing, passing null where no value is supplied.
         */
        @Serializable
        data class Request(
            val name: String?,
            val status: String?,
            val altitude: Int?,
            val waypoint: DTOWaypoints.WaypointData?,
            val fileName: String?,
            val dji: String?,
        )
    }

    object SyncMembers {
        @Serializable
        data class Request(
            val memberIds: List<Int>
        )
    }

    object SetMemberStatus {
        @Serializable
        data class Request(
            val status: String
        )
    }
}
