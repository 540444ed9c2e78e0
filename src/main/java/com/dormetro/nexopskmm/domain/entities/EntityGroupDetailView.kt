/*
 * Serializable group summary in which avatar, color and the member and device counts may each be
 * null.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupDetailView(
    val id: Int,
    val name: String,
    val avatar: EntityAvatar?,
    val color: String?,
    val membersCount: Int?,
    val devicesCount: Int?
)
