/*
 * Holds an id, name, access flag, and avatar and member count that may be null; all five keys must
 * be present when decoding.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupListItem(
    val id: Int,
    val name: String,
    val avatar: EntityAvatar?,
    val membersCount: Int?,
    val hasAccess: Boolean
)
