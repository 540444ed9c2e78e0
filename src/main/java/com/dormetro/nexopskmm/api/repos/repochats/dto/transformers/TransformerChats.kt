/*
 * Converts chat request entities into DTOs for the server layer and chat response DTOs back into
 * domain entities. On the way in, nullable DTO fields get defaults (0, empty string, false), so
 * the resulting chats keep those fields non-null, while group, avatar and color may still be null.
 * Nested groups, avatars, clients and messages are converted through their own transformToEntity
 * extensions, picked by receiver type.
 */
package com.dormetro.nexopskmm.api.repos.repochats.dto.transformers

import com.dormetro.nexopskmm.api.repos.repochats.dto.DTOChat
import com.dormetro.nexopskmm.api.repos.repochats.dto.DTOChats
import com.dormetro.nexopskmm.api.repos.repoclients.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroup
import com.dormetro.nexopskmm.api.repos.repomessages.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.shared.DTOAvatar
import com.dormetro.nexopskmm.domain.entities.EntityAvatar
import com.dormetro.nexopskmm.domain.entities.EntityChats

import kotlinx.datetime.Instant

fun EntityChats.Post.Request.transformToDTO(): DTOChats.Post.Request =
    DTOChats.Post.Request(clientId)

fun EntityChats.GetById.Request.transformToDTO(): DTOChats.GetById.Request =
    DTOChats.GetById.Request(
        id = id
    )

fun EntityChats.Get.Request.transformToDTO(): DTOChats.Get.Request =
    DTOChats.Get.Request(page, limit)

fun DTOChats.Post.Response.transformToEntity(): EntityChats.Post.Response =
    EntityChats.Post.Response(
        id = id,
        clientId = clientId,
        groupId = groupId,
        secret = secret,
        createdAt = createdAt,
        updatedAt = updatedAt,
        hasAccess = hasAccess,
    )

fun DTOChats.GetById.Response.transformToEntity(): EntityChats.GetById.Response =
    EntityChats.GetById.Response(
        id = id,
        clientId = clientId ?: 0,
        groupId = groupId,
        secret = secret ?: "",
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        hasAccess = hasAccess ?: false,
        group = group?.transformToEntity(),
        clients = clients.map { it.transformToEntity() },
        messages = messages.map { it.transformToEntity() },
        latestMessages = latestMessages.map { it.transformToEntity() },
    )

/**
 * Paging values are lifted out of meta into top-level fields. Each chat in data goes through
 * DTOChat.transformToEntity.
 */
fun DTOChats.Get.Response.transformToEntity(): EntityChats.Get.Response =
    EntityChats.Get.Response(
        total = meta.total,
        currentPage = meta.currentPage,
        lastPage = meta.lastPage,
        chats = data.map { it.transformToEntity() }
    )

fun DTOChat.transformToEntity(): EntityChats.Chat =
    EntityChats.Chat(
        id = id,
        clientId = clientId ?: 0,
        groupId = groupId,
        secret = secret ?: "",
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        hasAccess = hasAccess ?: false,
        group = group?.transformToEntity(),
        clients = clients.map { it.transformToEntity() },
        messages = messages.map { it.transformToEntity() },
        latestMessages = latestMessages.map { it.transformToEntity() },
    )

/**
 * Timestamps are parsed with Instant.parse, which throws on a string that is not ISO-8601. Color
 * stays null when data is absent.
 */
fun DTOGroup.transformToEntity(): EntityChats.Group =
    EntityChats.Group(
        id = id,
        clientId = clientId,
        isGeneral = isGeneral,
        hasAccess = hasAccess,
        name = name,
        avatar = avatar?.transformToEntity(),
        color = data?.color,
        createdAt = Instant.parse(createdAt),
        updatedAt = Instant.parse(updatedAt),
    )

/**
 * A missing url or fileName becomes an empty string, so the avatar entity never holds null for
 * them.
 */
fun DTOAvatar.transformToEntity(): EntityAvatar =
    EntityAvatar(
        url = url ?: "",
        fileName = fileName ?: "",
    )
