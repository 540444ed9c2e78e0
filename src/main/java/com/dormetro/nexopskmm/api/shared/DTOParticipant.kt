/*
 * Carries one participant's serializable record, with an optional avatar and optional flags.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be missing when decoding; reportEnabled maps to the report_enabled
 * key.
 */
@Serializable
data class DTOParticipant(
    val id: Int,
    val name: String,
    val email: String,
    val avatar: DTOAvatar? = null,
    val createdAt: String,
    val updatedAt: String? = null,
    @SerialName("report_enabled")
    val reportEnabled: Boolean? = null,
    val isCanChat: Boolean? = null
)
