/*
 * Defines the request and response shapes for mission operations: paged listing with filters,
 * fetching one, creating, partially updating, deleting, syncing members, setting a member's status
 * and setting a checkpoint. Each operation is a nested object or data class that holds its own
 * Request and, for some, a Response, so callers choose a shape by naming the operation. Only Get's
 * two types and Mission are marked Serializable.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

/**
 * No class extends this sealed class, so it only groups the nested operation types under one name.
 */
sealed class EntityMissions {

    object Get {
        /**
         * search and both filters default to null, so a caller can ask for a page with only page
         * and limit.
         */
        @Serializable
        data class Request(
            val page: Int,
            val limit: Int,
            val search: String? = null,
            val filterMemberIds: List<Int>? = null,
            val filterStatus: String? = null
        )

        @Serializable
        data class Response(
            val total: Int,
            val currentPage: Int,
            val lastPage: Int,
            val missions: List<Mission>
        )
    }

    /**
     * The id is held both as this class's property and inside its Request, and nothing here makes
     * the two match.
     */
    data class GetById(val id: Int) {
        data class Request(
            val id: Int,
        )

        data class Response(
            val id: Int,
            val clientId: Int,
            val waypoint: EntityWaypoints.WaypointData,
            val name: String,
            val altitude: Int,
            val status: String,
            val avatar: EntityAvatar? = null,
            val createdAt: String,
            val updatedAt: String,
            val author: EntityAuthor,
            val members: List<EntityMembers.Member>,
        )
    }

    data class Post(val clientId: Int) {
        data class Request(
            val name: String,
            val status: String,
            val altitude: Int,
            val waypoint: EntityWaypoints.WaypointData,
            val fileName: String?,
            val dji: String?,
        )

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

    data class Patch(val id: Int) {
        /**
         * Every field except id is nullable, so a caller can fill in only the fields it sets.
         */
        data class Request(
            val id: Int,
            val name: String?,
            val status: String?,
            val altitude: Int?,
            val waypoint: EntityWaypoints.WaypointData?,
            val fileName: String?,
            val dji: String?,
        )
    }

    object Delete {
        data class Request(
            val id: Int
        )
    }

    object SyncMembers {
        data class Request(
            val missionId: Int,
            val memberIds: List<Int>
        )
    }

    object SetMemberStatus {
        data class Request(
            val missionId: Int,
            val memberId: Int,
            val status: String
        )
    }

    object SetCheckpoint {
        data class Request(
            val missionId: Int,
            val checkoutId: String
        )
    }

    /**
     * This is the list entry: it carries author and members but, unlike GetById.Response, no
     * waypoint or avatar.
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
        val author: EntityAuthor,
        val members: List<EntityMembers.Member>,
    )
}
