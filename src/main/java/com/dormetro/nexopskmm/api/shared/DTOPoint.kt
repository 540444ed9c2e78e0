/*
 * Serializable point holding latitude, longitude, integer altitude, an order value and visited
 * member ids, which default to empty when absent.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.Serializable

@Serializable
data class DTOPoint(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val altitude: Int,
    val order: Int,
    val visitedMemberIds: List<Int> = emptyList()
)
