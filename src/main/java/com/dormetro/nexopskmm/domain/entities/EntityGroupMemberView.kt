/*
 * Serializable member with an email and an optional avatar, whose access flag may be null as well
 * as true or false.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupMemberView(
    val id: Int,
    val name: String,
    val email: String,
    val avatar: EntityAvatar?,
    val hasAccess: Boolean?
)
