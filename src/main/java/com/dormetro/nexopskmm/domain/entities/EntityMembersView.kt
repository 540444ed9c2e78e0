/*
 * Maps a member response into list or option entities, passing lastPage through unchanged.
 */
package com.dormetro.nexopskmm.domain.entities

// Extension functions to convert member data into entity objects
fun EntityMembers.Member.toListItem() = EntityMemberListItem(
    id = id,
    name = name,
    email = email,
    avatar = avatar
)

/**
 * Unlike toListItem, this also copies role into the item.
 */
fun EntityMembers.Member.toOptionItem() = EntityMemberOptionItem(
    id = id,
    name = name,
    email = email,
    avatar = avatar,
    role = role
)

fun EntityMembers.Get.Response.toMemberList() = EntityMemberList(
    lastPage = lastPage,
    members = members.map { it.toListItem() }
)

/**
 * Mirrors toMemberList, but each member becomes an option item that keeps role.
 */
fun EntityMembers.Get.Response.toOptionList() = EntityMemberOptionList(
    lastPage = lastPage,
    members = members.map { it.toOptionItem() }
)
