/*
 * Models a participant record for decoding with kotlinx.serialization.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

/**
 * Only id, name and email must be present; any omitted field becomes null.
 */
@Serializable
data class EntityParticipant(
    val id: Int,
    val name: String,
    val email: String,
    val avatar: EntityAvatar? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val reportEnabled: Boolean? = null,
    val isCanChat: Boolean? = null
)
