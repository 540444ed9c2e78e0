/*
 * Converts member requests from domain entities to DTOs, and member responses from DTOs back to
 * entities, including avatars, locations and roles. Request mappers use the entity-to-DTO role
 * mapping. Response mappers use the DTO-to-entity mapping, which loses information because ASSET
 * collapses to PILOT.
 */
package com.dormetro.nexopskmm.api.repos.repomembers.dto.transformer

import com.dormetro.nexopskmm.api.repos.repomembers.dto.DTOMembers
import com.dormetro.nexopskmm.api.shared.DTOAvatar
import com.dormetro.nexopskmm.api.shared.DTOLocation
import com.dormetro.nexopskmm.domain.entities.EntityAvatar
import com.dormetro.nexopskmm.domain.entities.EntityLocation
import com.dormetro.nexopskmm.domain.entities.EntityMembers

/**
 * The role filter is optional, so a missing filter stays null instead of becoming NONE.
 */
internal fun EntityMembers.Get.Request.transformToDTO() = DTOMembers.Get.Request(
    page = page,
    limit = limit,
    search = search,
    hasAccess = hasAccess,
    role = role?.transformToDTO(),
)

/**
 * The paging fields are lifted from meta onto the response, and the members keep their order from
 * data.
 */
internal fun DTOMembers.Get.Response.transformToEntity() = EntityMembers.Get.Response(
    members = data.map { it.transformToEntity() },
    total = meta.total,
    currentPage = meta.currentPage,
    lastPage = meta.lastPage,
)

/**
 * The name falls back to the email when the participant or its name is missing or blank; a kept
 * name is trimmed, so "  Ann " becomes "Ann". A missing avatar becomes a default EntityAvatar(),
 * while participantId and lastLocation stay null.
 */
internal fun DTOMembers.Member.transformToEntity() = EntityMembers.Member(
    id = id,
    clientId = clientId,
    email = email,
    name = participant?.name?.takeIf { it.isNotBlank() }?.trim() ?: email,
    avatar = participant?.avatar?.transformToEntity() ?: EntityAvatar(),
    participantId = participant?.id,
    droneStatus = droneStatus,
    droneModel = droneModel,
    droneGpsSignalLevel = droneGpsSignalLevel,
    role = role.transformToEntity(),
    hasAccess = hasAccess,
    isLogin = isLogin,
    isOnline = isOnline,
    isOnMission = isOnMission,
    createdAt = createdAt,
    lastLocation = lastLocation?.transformToEntity(),
)

fun DTOAvatar.transformToEntity() = EntityAvatar(
    url = url,
    fileName = fileName,
)

internal fun DTOLocation.transformToEntity() = EntityLocation(
    id = id,
    memberId = memberId,
    heading = heading,
    speed = speed,
    latitude = latitude,
    longitude = longitude,
    accuracy = accuracy,
    altitude = altitude,
    createdAt = createdAt,
)

internal fun EntityMembers.Post.Request.transformToDTO() = DTOMembers.Post.Request(
    email = email,
    role = role.transformToDTO(),
)

internal fun DTOMembers.Post.Response.transformToEntity() = EntityMembers.Post.Response(
    id = id,
    clientId = clientId,
    email = email,
    droneStatus = droneStatus,
    droneModel = droneModel,
    droneGpsSignalLevel = droneGpsSignalLevel,
    role = role.transformToEntity(),
    createdAt = createdAt,
    lastLocation = lastLocation?.transformToEntity(),
)

internal fun EntityMembers.Put.Request.transformToDTO() = DTOMembers.Put.Request(
    role = role.transformToDTO(),
)

/**
 * ASSET has no entity counterpart and is reported as PILOT, so a DTO-to-entity-to-DTO round trip
 * turns ASSET into PILOT.
 */
internal fun DTOMembers.MemberRole.transformToEntity(): EntityMembers.MemberRole = when (this) {
    DTOMembers.MemberRole.ADMIN -> EntityMembers.MemberRole.ADMIN
    DTOMembers.MemberRole.MEMBER -> EntityMembers.MemberRole.MEMBER
    DTOMembers.MemberRole.PILOT -> EntityMembers.MemberRole.PILOT
    DTOMembers.MemberRole.ASSET -> EntityMembers.MemberRole.PILOT
    DTOMembers.MemberRole.NONE -> EntityMembers.MemberRole.NONE
}

/**
 * No entity role maps to ASSET, so requests built from entities never send it.
 */
internal fun EntityMembers.MemberRole.transformToDTO(): DTOMembers.MemberRole = when (this) {
    EntityMembers.MemberRole.ADMIN -> DTOMembers.MemberRole.ADMIN
    EntityMembers.MemberRole.MEMBER -> DTOMembers.MemberRole.MEMBER
    EntityMembers.MemberRole.PILOT -> DTOMembers.MemberRole.PILOT
    EntityMembers.MemberRole.NONE -> DTOMembers.MemberRole.NONE
}
