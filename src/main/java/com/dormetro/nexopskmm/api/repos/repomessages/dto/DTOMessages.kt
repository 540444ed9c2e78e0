/*
 * Holds request and response shapes for reading a chat's messages, either paginated or only the
 * latest, with only the responses marked serializable.
 */
package com.dormetro.nexopskmm.api.repos.repomessages.dto

import com.dormetro.nexopskmm.api.shared.DTOPaginationMetadata
import kotlinx.serialization.Serializable

object DTOMessages {
    object Get {
        /**
         * Page and limit default to null, so callers may omit paging; chatId has no default and
         * must always be given.
         */
        data class Request(
            val page: Int? = null,
            val limit: Int? = null,
            val chatId: String
        )

        @Serializable
        data class Response(
            val meta: DTOPaginationMetadata,
            val data: List<DTOMessage>
        )
    }

    object GetLatest {
        data class Request(val chatId: String)

        @Serializable
        data class Response(val data: List<DTOLatestMessage>)
    }
}
