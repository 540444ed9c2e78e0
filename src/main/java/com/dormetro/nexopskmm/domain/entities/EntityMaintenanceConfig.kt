/*
 * Holds two image strings plus a title and subtitle, serializable through kotlinx.serialization.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityMaintenanceConfig(
    val iconImage: String,
    val backgroundImage: String,
    val title: String,
    val subtitle: String
)
