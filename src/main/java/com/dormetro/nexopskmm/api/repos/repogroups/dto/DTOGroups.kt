/*
 * Request and response shapes for group operations, each nested under an object named for the
 * operation. Classes marked @Serializable get kotlinx.serialization serializers; the Request
 * classes under GetAssets and Get are not marked.
 */
package com.dormetro.nexopskmm.api.repos.repogroups.dto

import com.dormetro.nexopskmm.api.repos.repodevices.dto.DTODevice
import com.dormetro.nexopskmm.api.shared.DTOGroupsFilter
import com.dormetro.nexopskmm.api.shared.DTOPaginationMetadata
import com.dormetro.nexopskmm.api.shared.DTOPaging
import com.dormetro.nexopskmm.api.shared.DTOSort
import kotlinx.serialization.Serializable

object DTOGroups {

    object AddAssets {
        @Serializable
        data class Request(
            val deviceIds: List<Int>
        )
    }

    object RemoveAssets {
        @Serializable
        data class Request(
            val deviceIds: List<Int>
        )
    }

    object GetAssets {
        data class Request(
            val paging: DTOPaging
        )

        @Serializable
        data class Response(
            val meta: DTOPaginationMetadata,
            val data: List<DTODevice>
        )
    }

    object Get {
        /**
         * Search, filter and sort default to null, so only paging has to be given.
         */
        data class Request(
            val paging: DTOPaging,
            val search: String? = null,
            val filter: DTOGroupsFilter? = null,
            val sort: DTOSort? = null
        )

        @Serializable
        data class Response(
            val meta: DTOPaginationMetadata,
            val data: List<DTOGroupDetail>
        )
    }

    object Patch {
        /**
         * Every property is nullable and defaults to null, so a request can set any subset of
         * them.
         */
        @Serializable
        data class Request(
            val name: String? = null,
            val color: String? = null,
            val memberIds: List<Int>? = null,
            val deviceIds: List<Int>? = null,
            val fileName: String? = null
        )
    }

    object Post {
        /**
         * Only name is required. Unlike Patch, this request has no deviceIds.
         */
        @Serializable
        data class Request(
            val name: String,
            val color: String? = null,
            val memberIds: List<Int>? = null,
            val fileName: String? = null
        )
    }
}
