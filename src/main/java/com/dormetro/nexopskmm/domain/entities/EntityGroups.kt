/*
 * Holds the request and response shapes for group operations, each operation grouped under its own
 * object, and most of them are marked for kotlinx serialization. Optional request fields are
 * nullable and default to null. Operations that return nothing use an empty object as their
 * response. Paging values are carried two ways: Get.Response keeps them out of the serialized
 * form, while GetAssets.Response requires them in it.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

object EntityGroups {
    data class InfoTrackingItem(val id: Int,
                                val name: String)

    /**
     * Every criterion is optional and null by default; under default Json settings, fields left at
     * their default are not written when encoding.
     */
    @Serializable
    data class Filter(
        val id: List<Int>? = null,
        val isGeneral: Boolean? = null,
        val hasAccess: Boolean? = null,
        val isParticipant: Boolean? = null,
        val memberRole: EntityMembers.MemberRole? = null,
        val withMembersCount: Boolean? = null
    )


    object Get {
        @Serializable
        data class Request(
            val search: String? = null,
            val filter: Filter? = null,
            val sort: EntitySort? = null,
        )

        @Serializable
        data class Response(
            val groups: List<EntityGroupDetail>,
            @Transient internal val total : Int = 0,
            @Transient internal val currentPage : Int = 0,
            @Transient internal val lastPage : Int = 0,
        )

        sealed class Error : Exception()
    }

    object Upsert {
        data class Request(
            val name: String? = null,
            val color: String? = null,
            val memberIds: List<Int>? = null,
            val deviceIds: List<Int>? = null,
            val fileName: String? = null
        )
    }

    object GetById {
        @Serializable
        data class Request(
            val id: Int
        )

        @Serializable
        data class Response(
            val group: EntityGroupDetail
        )

        sealed class Error : Exception()
    }

    object Delete {
        @Serializable
        data class Request(
            val id: Int
        )

        /**
         * An object response carries no data and serializes as an empty JSON object.
         */
        @Serializable
        object Response
    }

    object Post {
        @Serializable
        data class Request(
            val name: String,
            val color: String? = null,
            val memberIds: List<Int>? = null,
            val fileName: String? = null
        )

        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int,
            val name: String,
            val avatar: EntityAvatar? = null,
            val color: String? = null
        )
    }

    /**
     * Only id is required, so a Request built with just an id encodes no other fields under
     * default settings.
     */
    object Patch {
        @Serializable
        data class Request(
            val id: Int,
            val name: String? = null,
            val color: String? = null,
            val memberIds: List<Int>? = null,
            val deviceIds: List<Int>? = null,
            val fileName: String? = null
        )

        @Serializable
        object Response
    }

    object AddAssets {
        @Serializable
        data class Request(
            val groupId: Int,
            val deviceIds: List<Int>
        )

        @Serializable
        object Response
    }

    object RemoveAssets {
        @Serializable
        data class Request(
            val groupId: Int,
            val deviceIds: List<Int>
        )

        @Serializable
        object Response
    }

    object RemoveMember {
        @Serializable
        data class Request(
            val groupId: Int,
            val memberId: Int
        )

        @Serializable
        object Response
    }

    object GetAssets {
        @Serializable
        data class Request(
            val groupId: Int
        )

        /**
         * These paging fields have no defaults, so decoding fails with a missing-field error if
         * the payload lacks any of them.
         */
        @Serializable
        data class Response(
            val assets: List<EntityDevice>,
            val total: Int,
            val currentPage: Int,
            val lastPage: Int
        )
    }
}
