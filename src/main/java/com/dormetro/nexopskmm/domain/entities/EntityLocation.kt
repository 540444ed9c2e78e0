/*
 * Carries one member's location fix: required coordinates and timestamp, plus optional heading,
 * speed, accuracy and altitude.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be left out of the input when decoded.
 */
@Serializable
data class EntityLocation(
    val id: Int,
    val memberId: Int,
    val heading: Double? = null,
    val speed: Double? = null,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double? = null,
    val altitude: Double? = null,
    val createdAt: String
)
