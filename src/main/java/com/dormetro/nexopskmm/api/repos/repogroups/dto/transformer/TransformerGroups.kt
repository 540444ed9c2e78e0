/*
 * Converts group data between domain entities and network DTOs. Outgoing requests copy entity
 * fields into DTOs, and incoming responses turn DTOs into entities. transformToDetailEntity is the
 * hub: list and get-by-id responses both send each group through it. It hands avatars, stream
 * info, chat, members and devices to their own converters. Absent nested parts stay null, while
 * some absent scalars get defaults such as empty strings, zero or false. No state is shared
 * between calls, but timestamp parsing can throw and end a whole conversion.
 */
package com.dormetro.nexopskmm.api.repos.repogroups.dto.transformer

import com.dormetro.nexopskmm.api.repos.repochats.dto.DTOChat
import com.dormetro.nexopskmm.api.repos.repodevices.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroupDetail
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroupPost
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroups
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOStreamInfo
import com.dormetro.nexopskmm.api.repos.repomembers.dto.DTOMembers
import com.dormetro.nexopskmm.api.repos.repomembers.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repomembers.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.shared.DTOAvatar
import com.dormetro.nexopskmm.api.shared.DTOGroupsFilter
import com.dormetro.nexopskmm.api.shared.DTOPaging
import com.dormetro.nexopskmm.api.shared.DTOSort
import com.dormetro.nexopskmm.domain.entities.EntityAvatar
import com.dormetro.nexopskmm.domain.entities.EntityChats
import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityGroupMember
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityLocation
import com.dormetro.nexopskmm.domain.entities.EntityPaging
import com.dormetro.nexopskmm.domain.entities.EntityParticipant
import com.dormetro.nexopskmm.domain.entities.EntityStreamInfo

import kotlinx.datetime.Instant

/**
 * Arguments are passed by position, so they must follow the parameter order of
 * DTOGroups.Post.Request. Reordering either side could swap values of the same type without any
 * compile error.
 */
fun EntityGroups.Post.Request.transformToDTO(): DTOGroups.Post.Request {
    return DTOGroups.Post.Request(
        name,
        color,
        memberIds,
        fileName
    )
}

/**
 * Color is read from the nested data object, so a response without data gives a null color rather
 * than an error. A missing avatar also stays null.
 */
fun DTOGroupPost.transformToPostEntity(): EntityGroups.Post.Response {
    return EntityGroups.Post.Response(
        id = id,
        clientId = clientId,
        name = name,
        avatar = avatar?.let { it.transformToEntity() },
        color = data?.color
    )
}

/**
 * Paging comes from the argument, not the receiver. Filter and sort are built only when present,
 * so a null filter or sort stays null in the request. Inside the filter, memberRole is converted
 * only when set.
 */
fun EntityGroups.Get.Request.transformToDTO(paging: EntityPaging): DTOGroups.Get.Request {
    return DTOGroups.Get.Request(
        paging = DTOPaging(
            page = paging.page,
            limit = paging.limit
        ),
        search = search,
        filter = filter?.let {entityFilter ->
            DTOGroupsFilter(
                id = entityFilter.id,
                isGeneral = entityFilter.isGeneral,
                hasAccess = entityFilter.hasAccess,
                isParticipant = entityFilter.isParticipant,
                memberRole = entityFilter.memberRole?.transformToDTO(),
                withMembersCount = entityFilter.withMembersCount
            )
        },
        sort = sort?.let { entitySort ->
            DTOSort(
                column = entitySort.column,
                order = entitySort.order
            )
        }
    )
}

/**
 * meta.total maps to total and meta.currentPage to currentPage. Each item goes through
 * transformToDetailEntity and its timestamp parsing.
 */
fun DTOGroups.Get.Response.transformToEntity(): EntityGroups.Get.Response {
    // lastPage is also copied from meta. An empty data list gives an empty groups list, and the
    // paging values are still copied.
    return EntityGroups.Get.Response(
        groups = data.map { it.transformToDetailEntity() },
        total = this.meta.total,
        currentPage = this.meta.currentPage,
        lastPage = this.meta.lastPage
    )
}

/**
 * createdAt and updatedAt go through Instant.parse, which needs ISO-8601 text and throws
 * otherwise. One bad timestamp in a list response therefore fails the whole conversion. Null
 * members or devices stay null, which is not the same as an empty list.
 */
fun DTOGroupDetail.transformToDetailEntity(): EntityGroupDetail {
    return EntityGroupDetail(
        id = id,
        clientId = clientId,
        isGeneral = isGeneral,
        hasAccess = hasAccess,
        name = name,
        avatar = avatar?.transformToEntity(),
        color = data?.color,
        createdAt = Instant.parse(createdAt),
        updatedAt = Instant.parse(updatedAt),
        membersCount = membersCount,
        devicesCount = devicesCount,
        streamInfo = streamInfo?.transformToEntity(),
        chat = chat?.transformToEntity(),
        members = members?.map { member ->
            member.transformToGroupMemberEntity()
        },
        devices = devices?.map { device ->
            device.transformToEntity()
        }
    )
}

/**
 * A null url or fileName becomes an empty string, so the entity never holds null for these two
 * fields.
 */
fun DTOAvatar.transformToEntity(): EntityAvatar {
    return EntityAvatar(
        url = url.orEmpty(),
        fileName = fileName.orEmpty()
    )
}

/**
 * A missing clientId becomes 0, a missing hasAccess becomes false, and missing strings become
 * empty. The last four arguments are passed by position: a null and then three empty lists. Every
 * chat built here therefore has those fields empty, whatever the server sent.
 */
fun DTOChat.transformToEntity(): EntityChats.Chat {
    return EntityChats.Chat(
        id = id,
        clientId = clientId ?: 0,
        groupId = groupId,
        secret = secret.orEmpty(),
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty(),
        hasAccess = hasAccess ?: false,
        null,
        emptyList(),
        emptyList(),
        emptyList()
    )
}

/**
 * The participant and the last location are built inline, and only when present. Their createdAt
 * values are copied as they are, not parsed into Instant as group timestamps are. Role and stream
 * go through their own converters.
 */
fun DTOMembers.Member.transformToGroupMemberEntity(): EntityGroupMember {
    return EntityGroupMember(
        id = id,
        groupId = groupId,
        email = email,
        droneStatus = droneStatus,
        droneModel = droneModel,
        droneGpsSignalLevel = droneGpsSignalLevel,
        role = role.transformToEntity(),
        hasAccess = hasAccess,
        unitNumber = unitNumber,
        isLogin = isLogin,
        isOnline = isOnline,
        participant = participant?.let { p ->
            EntityParticipant(
                id = p.id,
                name = p.name,
                email = p.email,
                avatar = p.avatar?.transformToEntity(),
                createdAt = p.createdAt,
            )
        },
        lastLocation = lastLocation?.let { loc ->
            EntityLocation(
                id = loc.id,
                memberId = loc.memberId,
                heading = loc.heading,
                speed = loc.speed,
                latitude = loc.latitude,
                longitude = loc.longitude,
                accuracy = loc.accuracy,
                altitude = loc.altitude,
                createdAt = loc.createdAt,
            )
        },
        stream = stream?.transformToEntity()
    )
}

/**
 * Each protocol block is converted only when the DTO has it, so an absent protocol stays null.
 * WebRTC is the only block that also carries ice.
 */
fun DTOStreamInfo.transformToEntity(): EntityStreamInfo {
    return EntityStreamInfo(
        jwt = jwt,
        ready = ready,
        readyTime = readyTime,
        webrtc = webrtc?.let {
            EntityStreamInfo.Webrtc(
                publish = it.publish,
                playback = it.playback,
                ice = it.ice
            )
        },
        rtsp = rtsp?.let {
            EntityStreamInfo.Rtsp(
                publish = it.publish,
                playback = it.playback
            )
        },
        rtmp = rtmp?.let {
            EntityStreamInfo.Rtmp(
                publish = it.publish,
                playback = it.playback
            )
        }
    )
}

/**
 * Wraps the shared detail conversion, so the same timestamp parsing rules and failures apply to
 * single-group lookups.
 */
fun DTOGroupDetail.transformToGetByIdEntity(): EntityGroups.GetById.Response {
    return EntityGroups.GetById.Response(
        group = this.transformToDetailEntity()
    )
}

/**
 * Arguments are passed by position, so these five must match the parameter order of
 * DTOGroups.Patch.Request.
 */
fun EntityGroups.Patch.Request.transformToDTO(): DTOGroups.Patch.Request {
    return DTOGroups.Patch.Request(
        name,
        color,
        memberIds,
        deviceIds,
        fileName
    )
}

/**
 * Only the page and limit are sent. The request has no search, filter or sort.
 */
fun EntityPaging.transformToGetAssetsDTO(): DTOGroups.GetAssets.Request {
    return DTOGroups.GetAssets.Request(
        paging = DTOPaging(
            page = page,
            limit = limit
        )
    )
}

/**
 * Each item goes through the transformToEntity overload that matches its type. The paging values
 * come from meta, as in the group list response.
 */
fun DTOGroups.GetAssets.Response.transformToAssetsEntity(): EntityGroups.GetAssets.Response {
    return EntityGroups.GetAssets.Response(
        assets = data.map { it.transformToEntity() },
        total = this.meta.total,
        currentPage = this.meta.currentPage,
        lastPage = this.meta.lastPage
    )
}

/**
 * The device ids are copied unchanged, including an empty list.
 */
fun EntityGroups.AddAssets.Request.transformToDTO(): DTOGroups.AddAssets.Request {
    return DTOGroups.AddAssets.Request(
        deviceIds = deviceIds
    )
}

/**
 * The device ids are copied unchanged, the same as for adding assets.
 */
fun EntityGroups.RemoveAssets.Request.transformToDTO(): DTOGroups.RemoveAssets.Request {
    return DTOGroups.RemoveAssets.Request(
        deviceIds = deviceIds
    )
}
