/*
 * Serializable dock record with a required id and name; status and home coordinates default to
 * null.
 */
package com.dormetro.nexopskmm.domain.entities.map

import kotlinx.serialization.Serializable

@Serializable
data class EntityMapDock(
    val id: Int,
    val name: String,
    val status: String? = null,
    val homeLatitude: Double? = null,
    val homeLongitude: Double? = null,
)
