/*
 * Serializable member record with EntityMemberListItem's fields plus a role of type
 * EntityMembers.MemberRole.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityMemberOptionItem(
    val id: Int, val name: String, val email: String, val avatar: EntityAvatar?,
    val role: EntityMembers.MemberRole
)
