/*
 * Holds one entity group's details as a serializable record, with optional members, devices, chat
 * and stream info.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Both timestamps travel as ISO-8601 strings; createdAt has no default, so input without it fails
 * to decode, while fields defaulting to null may be absent.
 */
@Serializable
data class EntityGroupDetail(
    val id: Int,
    val clientId: Int,
    val isGeneral: Boolean,
    val hasAccess: Boolean,
    val name: String,
    val avatar: EntityAvatar? = null,
    val color: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val createdAt: Instant,
    @Serializable(with = InstantIso8601Serializer::class)
    val updatedAt: Instant? = null,
    val membersCount: Int? = null,
    val devicesCount: Int? = null,
    val streamInfo: EntityStreamInfo? = null,
    val chat: EntityChats.Chat? = null,
    val members: List<EntityGroupMember>? = null,
    val devices: List<EntityDevice>? = null
)
