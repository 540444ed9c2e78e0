/*
 * Holds one device record with required identity fields and optional descriptive and location
 * details.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent when decoding, but a missing id, clientId, serial or
 * type fails decoding.
 */
@Serializable
data class EntityDevice(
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
)
