/*
 * Serializable location record for one member; heading, speed, accuracy and altitude fall back to
 * null when absent, while the other fields are required.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.Serializable

@Serializable
data class DTOLocation(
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
