/*
 * Serializable message record with chat and client ids, string timestamps and nested content.
 */
package com.dormetro.nexopskmm.api.repos.repomessages.dto

import kotlinx.serialization.Serializable

@Serializable
data class DTOMessage(
    val id: Int,
    val chatId: Int,
    val clientId: Int,
    val content: DTOMessageContent,
    val createdAt: String,
    val updatedAt: String,
    val dedupe: String
)
