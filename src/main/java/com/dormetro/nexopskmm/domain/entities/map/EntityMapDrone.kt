/*
 * Serializable map drone record; only id and name are required, while status and home coordinates
 * default to null.
 */
package com.dormetro.nexopskmm.domain.entities.map

import kotlinx.serialization.Serializable

@Serializable
data class EntityMapDrone(
    val id: Int,
    val name: String,
    val status: String? = null,
    val homeLatitude: Double? = null,
    val homeLongitude: Double? = null
)
