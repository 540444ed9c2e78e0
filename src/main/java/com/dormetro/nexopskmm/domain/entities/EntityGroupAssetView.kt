/*
 * Serializable record of one asset in a group, whose avatar and status may be null.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupAssetView(
    val id: Int,
    val name: String,
    val avatar: EntityAvatar?,
    val status: String?
)
