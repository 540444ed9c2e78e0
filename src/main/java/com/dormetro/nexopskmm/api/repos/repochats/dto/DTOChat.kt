package com.dormetro.nexopskmm.api.repos.repochats.dto

import com.dormetro.nexopskmm.api.repos.repoclients.dto.DTOClients
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroup
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOLatestMessage
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOMessage
import kotlinx.serialization.Serializable

// Representa un chat/conversación del usuario

@Serializable
data class DTOChat(
    val id: Int,
    val clientId: Int? = null,
    val secret: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val hasAccess: Boolean? = null,
    val groupId: Int? = null,
    val isPrivate: Boolean? = null,
    val group: DTOGroup? = null,
    val clients: List<DTOClients.Client> = emptyList(),
    val messages: List<DTOMessage> = emptyList(),
    val latestMessages: List<DTOLatestMessage> = emptyList(),
)
