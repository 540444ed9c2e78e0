/*
 * Serializable group record holding ids, a name, and an optional avatar, colour data and timestamp
 * strings.
 */
package com.dormetro.nexopskmm.api.repos.repogroups.dto

import com.dormetro.nexopskmm.api.shared.DTOAvatar
import kotlinx.serialization.Serializable

/**
 * Fields that default to null may be left out of the input when decoding.
 */
@Serializable
data class DTOGroupPost(
    val id: Int,
    val clientId: Int,
    val name: String,
    val avatar: DTOAvatar? = null,
    val data: DTOGroupColor? = null,
    val createdAt : String? = null,
    val updatedAt : String? = null
)
