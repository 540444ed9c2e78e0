/*
 * Holds the data shapes for chat operations: listing chats page by page, fetching one chat by id,
 * and creating a chat for a client. Each operation nests its own Request and Response. The shared
 * Chat and Group records describe what the list and detail answers carry. The outer sealed class
 * holds no state and no subclasses; it only groups the nested types under one name.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

sealed class EntityChats {

    /**
     * The request pairs a page number with a page size. The response returns that page's chats
     * along with total, currentPage and lastPage.
     */
    object Get {

        // ───────────────────────────────────────────
        // REQUEST
        // ───────────────────────────────────────────

        @Serializable
        data class Request(
            val page: Int,
            val limit: Int
        )

        // ───────────────────────────────────────────
        // RESPONSE
        // ───────────────────────────────────────────

        @Serializable
        data class Response(
            val total: Int,
            val currentPage: Int,
            val lastPage: Int,
            val chats: List<Chat>
        )
    }

    /**
     * GetById keeps an id of its own as well as the id in its Request, and nothing in these types
     * links the two.
     */
    data class GetById(
        val id: Int
    ) {

        data class Request(
            val id: Int
        )

        /**
         * Has the same eleven fields as Chat, including the nested group, clients, messages and
         * latestMessages.
         */
        data class Response(
            val id: Int,
            val clientId: Int,
            val groupId: Int?,
            val secret: String,
            val createdAt: String,
            val updatedAt: String,
            val hasAccess: Boolean,
            val group: Group?,
            val clients: List<EntityClient>,
            val messages: List<EntityMessages.Message>,
            val latestMessages: List<EntityMessages.LatestMessage>
        )
    }

    // ───────────────────────────────────────────
    // ENTITY: CHAT
    // ───────────────────────────────────────────

    @Serializable
    data class Chat(
        val id: Int,
        val clientId: Int,
        val groupId: Int?,
        val secret: String,
        val createdAt: String,
        val updatedAt: String,
        val hasAccess: Boolean,
        val group: Group?,
        val clients: List<EntityClient>,
        val messages: List<EntityMessages.Message>,
        val latestMessages: List<EntityMessages.LatestMessage>
    )

    // ───────────────────────────────────────────
    // ENTITY: GROUP
    // ───────────────────────────────────────────

    @Serializable
    data class Group(
        val id: Int,
        val clientId: Int,
        val isGeneral: Boolean,
        val hasAccess: Boolean,
        val name: String,
        val avatar: EntityAvatar? = null,
        val color: String? = null,
        val createdAt: Instant,
        val updatedAt: Instant? = null
    )

    data class Post(
        val clientId: Int
    ) {

        data class Request(
            val clientId: Int
        )

        /**
         * Has the same first seven fields as Chat but none of the group, clients or message lists.
         */
        data class Response(
            val id: Int,
            val clientId: Int,
            val groupId: Int?,
            val secret: String,
            val createdAt: String,
            val updatedAt: String,
            val hasAccess: Boolean
        )
    }
}
