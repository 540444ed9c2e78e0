/*
 * Serializable group id and name paired with the group's current member list.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupChooseMembersView(
    val groupId: Int,
    val groupName: String,
    val currentMembers: List<EntityGroupMemberItem>
)
