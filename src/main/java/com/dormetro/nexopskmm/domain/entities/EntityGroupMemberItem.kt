/*
 * Serializable group member with an id, a name, an optional avatar and a member role.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupMemberItem(
    val id: Int,
    val name: String,
    val avatar: EntityAvatar?,
    val role: EntityMembers.MemberRole
)
