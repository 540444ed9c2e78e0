/*
 * Converts between domain mission entities and mission DTOs: request entities become DTOs before
 * they are sent, and response DTOs become entities. A mission list response flattens its meta
 * block into total, currentPage and lastPage, and maps each item through
 * transformToCoreMissionEntity. A single mission goes through transformToEntity instead. Waypoint,
 * member and author conversion is delegated to those repositories' own transformers.
 */
package com.dormetro.nexopskmm.api.repos.repomissions.dto.transformer

import com.dormetro.nexopskmm.api.repos.repomembers.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.repos.repomissions.dto.DTOMissions
import com.dormetro.nexopskmm.api.repos.repowaypoint.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repowaypoint.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.shared.transformer.transformToEntity
import com.dormetro.nexopskmm.domain.entities.EntityAuthor
import com.dormetro.nexopskmm.domain.entities.EntityAvatar
import com.dormetro.nexopskmm.domain.entities.EntityMissions
import com.dormetro.nexopskmm.domain.entities.EntityWaypoints

/* ******************************************//** REQUESTS */
fun EntityMissions.Get.Request.transformToDTO() =
    DTOMissions.Get.Request(
        page = page,
        limit = limit,
        search = search,
        filterMemberIds = filterMemberIds,
        filterStatus = filterStatus,
    )

/**
 * Create request: the waypoint is not optional here, so it is always converted, and the other
 * fields pass through unchanged.
 */
fun EntityMissions.Post.Request.transformToDTO() =
    DTOMissions.Post.Request(
        name = name,
        status = status,
        altitude = altitude,
        waypoint = waypoint.transformToDTO(),
        fileName = fileName,
        dji = dji,
    )

/**
 * Partial update: through the safe call a null waypoint stays null in the DTO rather than being
 * replaced by empty waypoint data, so an absent waypoint is still sent as absent.
 */
fun EntityMissions.Patch.Request.transformToDTO() =
    DTOMissions.Patch.Request(
        name = name,
        status = status,
        altitude = altitude,
        waypoint = waypoint?.transformToDTO(),
        fileName = fileName,
        dji = dji,
    )

/* ******************************************//** RESPONSE */
fun DTOMissions.Get.Response.transformToEntity() =
    EntityMissions.Get.Response(
        total = meta.total,
        currentPage = meta.currentPage,
        lastPage = meta.lastPage,
        missions = data.map { it.transformToCoreMissionEntity() }
    )

/**
 * A create response carries only flat mission fields, so no waypoint, avatar, author or members
 * are mapped from it.
 */
fun DTOMissions.Post.Response.transformToEntity() =
    EntityMissions.Post.Response(
        id = id,
        clientId = clientId,
        name = name,
        altitude = altitude,
        status = status,
        createdAt = createdAt,
        updatedAt = updatedAt
    )

/**
 * Missing waypoint or author never reach callers as null. They become empty waypoint data that is
 * not a cycle, and a placeholder author with id 0 and blank fields.
 */
fun DTOMissions.Mission.transformToEntity() =
    EntityMissions.GetById.Response(
        id = id,
        clientId = clientId,
        waypoint = waypoint?.transformToEntity() ?: EntityWaypoints.WaypointData(
            points = emptyList(),
            distance = null,
            isCycle = false
        ),
        name = name,
        altitude = altitude,
        status = status,
        avatar = avatar?.let { EntityAvatar(url = it.url, fileName = it.fileName) },
        createdAt = createdAt,
        updatedAt = updatedAt,
        author = author?.transformToEntity() ?: EntityAuthor(
            id = 0,
            name = "",
            email = "",
            avatar = "",
            createdAt = "",
            updatedAt = "",
            reportEnabled = false
        ),
        members = members.map { it.transformToEntity() }
    )

/**
 * Slim form used for each item of a list response. Waypoint and avatar are not copied, and members
 * is always empty even when the DTO lists members. Only the author keeps the same placeholder
 * fallback as the detail mapping.
 */
fun DTOMissions.Mission.transformToCoreMissionEntity() =
    EntityMissions.Mission(
        id = id,
        clientId = clientId,
        name = name,
        altitude = altitude,
        status = status,
        createdAt = createdAt,
        updatedAt = updatedAt,
        author = author?.transformToEntity() ?: EntityAuthor(
            id = 0,
            name = "",
            email = "",
            avatar = "",
            createdAt = "",
            updatedAt = "",
            reportEnabled = false
        ),
        members = emptyList()
    )
