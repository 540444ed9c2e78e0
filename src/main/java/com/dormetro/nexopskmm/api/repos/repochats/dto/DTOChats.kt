/*
 * Holds the request and response shapes for three chat operations: a paged listing, a lookup by id
 * and creation. Each operation nests its own Request and Response, and only the Response classes
 * and the creation Request can be handled by kotlinx.serialization.
 */
package com.dormetro.nexopskmm.api.repos.repochats.dto

import com.dormetro.nexopskmm.api.repos.repoclients.dto.DTOClients
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroup
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOLatestMessage
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOMessage
import com.dormetro.nexopskmm.api.shared.DTOPaginationMetadata
import kotlinx.serialization.Serializable

object DTOChats {

    object Get {

        /**
         * Both fields default to null, so an empty Request sets neither page nor limit.
         */
        data class Request(
            val page: Int? = null,
            val limit: Int? = null,
        )

        @Serializable
        data class Response(
            val meta: DTOPaginationMetadata,
            val data: List<DTOChat>
        )
    }

    object GetById {

        data class Request(
            val id: Int,
        )

        /**
         * Only id is required, and any list field missing from the payload decodes to an empty
         * list instead of null.
         */
        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int? = null,
            val groupId: Int? = null,
            val secret: String? = null,
            val createdAt: String? = null,
            val updatedAt: String? = null,
            val hasAccess: Boolean? = null,
            val group: DTOGroup? = null,
            val clients: List<DTOClients.Client> = emptyList(),
            val messages: List<DTOMessage> = emptyList(),
            val latestMessages: List<DTOLatestMessage> = emptyList(),
        )
    }

    object Post {

        @Serializable
        data class Request(
            val clientId: Int,
        )

        /**
         * Unlike the lookup response, secret, both timestamps and hasAccess have no default, so
         * decoding fails if any of them is missing.
         */
        @Serializable
        data class Response(
            val id: Int,
            val clientId: Int,
            val groupId: Int? = null,
            val secret: String,
            val createdAt: String,
            val updatedAt: String,
            val hasAccess: Boolean,
        )
    }
}
