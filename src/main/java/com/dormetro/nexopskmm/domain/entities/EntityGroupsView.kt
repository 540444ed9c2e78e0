/*
 * Extension functions turn an EntityGroupDetail, its members and its devices into the narrower
 * view objects, each built fresh from its receiver alone. They share no state and need no call
 * order. A null member or device list becomes an empty list, and a missing participant or device
 * name becomes an empty string.
 */
package com.dormetro.nexopskmm.domain.entities

fun EntityGroupDetail.toListItem() = EntityGroupListItem(
    id = id,
    name = name,
    avatar = avatar,
    membersCount = membersCount,
    hasAccess = hasAccess,
)

fun EntityGroupDetail.toDetailView() = EntityGroupDetailView(
    id = id,
    name = name,
    avatar = avatar,
    color = color,
    membersCount = membersCount,
    devicesCount = devicesCount,
)

fun EntityGroupDetail.toUpsertView() = EntityGroupUpsertView(
    id = id,
    name = name,
    avatar = avatar,
    memberIds = members?.map { it.id } ?: emptyList(),
    color = color,
    isGeneral = isGeneral,
)

fun EntityGroupDetail.toChooseMembersView() = EntityGroupChooseMembersView(
    groupId = id,
    groupName = name,
    currentMembers = members?.map { it.toMemberItem() } ?: emptyList(),
)

fun EntityGroupMember.toMemberItem() = EntityGroupMemberItem(
    id = id,
    name = participant?.name ?: "",
    avatar = participant?.avatar,
    role = role,
)

fun EntityGroupDetail.toChooseAssetView() = EntityGroupChooseAssetView(
    groupId = id,
    groupName = name,
    currentDevices = devices?.map { it.toDeviceItem() } ?: emptyList(),
)

fun EntityDevice.toDeviceItem() = EntityGroupDeviceItem(
    id = id,
    name = name ?: "",
)

fun EntityGroupMember.toMemberView() = EntityGroupMemberView(
    id = id,
    name = participant?.name ?: "",
    avatar = participant?.avatar,
    email = email,
    hasAccess = hasAccess,
)

/**
 * Only a non-null picture becomes an avatar, set as its URL.
 */
fun EntityDevice.toAssetView() = EntityGroupAssetView(
    id = id,
    name = name ?: "",
    avatar = picture?.let { EntityAvatar(url = it) },
    status = status,
)
