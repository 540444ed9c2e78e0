/*
 * Holds one group's fields for kotlinx.serialization; the avatar and the color data are optional.
 */
package com.dormetro.nexopskmm.api.repos.repogroups.dto

import com.dormetro.nexopskmm.api.shared.DTOAvatar
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default is missing from the input.
 */
@Serializable
data class DTOGroup(
    val id: Int,
    val clientId: Int,
    val isGeneral: Boolean,
    val hasAccess: Boolean,
    val name: String,
    val avatar: DTOAvatar? = null,
    val data: DTOGroupColor? = null,
    val createdAt: String,
    val updatedAt: String
)
