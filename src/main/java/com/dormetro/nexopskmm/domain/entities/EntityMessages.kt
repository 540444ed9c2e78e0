/*
 * Defines kotlinx-serialization data shapes for chat messages. Asset and MessageContent nest
 * inside Message and LatestMessage, and the Get and GetLatest objects pair each request with its
 * response.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

sealed class EntityMessages{

    @Serializable
    data class Asset(
        val id: String,
        val url: String,
        val type: String
    )

    @Serializable
    data class MessageContent(
        val message: String,
        val assets: List<Asset>
    )

    /**
     * updatedAt defaults to null, so it may be absent when decoding, while every other field must
     * be present.
     */
    @Serializable
    data class Message(
        val id: Int,
        val chatId: Int,
        val clientId: Int,
        val content: MessageContent,
        val createdAt: String,
        val updatedAt: String? = null,
        val dedupe: String
    )


    /**
     * Unlike Message, this puts message and assets directly on the object instead of inside a
     * MessageContent, and adds clientName.
     */
    @Serializable
    data class LatestMessage(
        val clientId: Int,
        val clientName: String,
        val message: String,
        val assets: List<Asset>,
        val createdAt: String,
        val dedupe: String
    )

    // -------- Request/Response DTOs ----------
    object Get {
        /**
         * page and limit default to null. Only chatId is required, and it is a String here while
         * Message.chatId is an Int.
         */
        @Serializable
        data class Request(
            val page: Int? = null,
            val limit: Int? = null,
            val chatId: String
        )

        /**
         * Carries paging counters alongside one page of messages.
         */
        @Serializable
        data class Response(
            val total: Int,
            val currentPage: Int,
            val lastPage: Int,
            val messages: List<Message>
        )
    }

    object GetLatest {
        @Serializable
        data class Request(
            val chatId: String
        )

        @Serializable
        data class Response(
            val data: List<LatestMessage>
        )
    }
}
