/*
 * Serializable snapshot of a group's editable fields, with its members held only as a list of ids.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupUpsertView(
    val id: Int,
    val name: String,
    val avatar: EntityAvatar?,
    val memberIds: List<Int>,
    val color: String?,
    val isGeneral: Boolean,
)
