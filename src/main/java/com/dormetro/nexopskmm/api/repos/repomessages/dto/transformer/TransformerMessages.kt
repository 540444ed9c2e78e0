/*
 * Extension functions that map between the messages domain entities and their DTO forms. Requests
 * go from entity to DTO, and responses come back from DTO to entity. Response mapping recurses
 * downward, from a page or latest list to each message, its content and every asset.
 */
package com.dormetro.nexopskmm.api.repos.repomessages.dto.transformer

import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOAsset
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOLatestMessage
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOMessage
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOMessageContent
import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOMessages
import com.dormetro.nexopskmm.domain.entities.EntityMessages

fun EntityMessages.Get.Request.transformToDTO() = DTOMessages.Get.Request(
    page = page,
    limit = limit,
    chatId = chatId
)


fun EntityMessages.GetLatest.Request.transformToDTO() = DTOMessages.GetLatest.Request(
    chatId = chatId)


/**
 * Flattens the DTO's meta block into top-level paging fields on the entity and maps each message
 * in its original order.
 */
fun DTOMessages.Get.Response.transformToEntity() = EntityMessages.Get.Response(
    total = meta.total,
    currentPage = meta.currentPage,
    lastPage = meta.lastPage,
    messages = data.map { it.transformToEntity() }
)

fun DTOMessages.GetLatest.Response.transformToEntity()= EntityMessages.GetLatest.Response(
    data = data.map { it.transformToEntity() }
)


fun DTOMessage.transformToEntity() = EntityMessages.Message(
    id = id,
    chatId = chatId,
    clientId = clientId,
    content = content.transformToEntity(),
    createdAt = createdAt,
    updatedAt = updatedAt,
    dedupe = dedupe
)

fun DTOMessageContent.transformToEntity() = EntityMessages.MessageContent(
    message = message,
    assets = assets.map { it.transformToEntity() })

/**
 * Null asset fields become empty strings, so the mapped entity never holds a null id, url or type.
 */
fun DTOAsset.transformToEntity() = EntityMessages.Asset(
    id = this.id ?: "",
    url = this.url ?: "",
    type = this.type ?: ""
)

fun DTOLatestMessage.transformToEntity() = EntityMessages.LatestMessage(
    clientId = clientId,
    clientName = clientName,
    message = message,
    assets = assets.map { it.transformToEntity() },
    createdAt = createdAt,
    dedupe = dedupe,
)
