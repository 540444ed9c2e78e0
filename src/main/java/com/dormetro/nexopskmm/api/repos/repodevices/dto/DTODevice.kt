package com.dormetro.nexopskmm.api.repos.repodevices.dto

import kotlinx.serialization.Serializable

/**
 * Decoding requires id, clientId, serial and type; every other field defaults to null when
 * missing, and timestamps stay unparsed strings.
 */
@Serializable
data class DTODevice(
    val id: Int,
    val clientId: Int,
    val serial: String,
    val type: String,
    val model: String? = null,
    val name: String? = null,
    val description: String? = null,
    val status: String? = null,
    val homeLatitude: Double? = null,
    val homeLongitude: Double? = null,
    val picture: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
)
