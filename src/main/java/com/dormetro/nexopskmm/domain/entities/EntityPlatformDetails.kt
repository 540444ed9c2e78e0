/*
 * Immutable, serializable holder for a platform's minimum version, maintenance settings and store
 * link.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization decoding fails if any field is missing.
 */
@Serializable
data class EntityPlatformDetails(
    val minimumVersion: String,
    val maintenanceEnableUnderVersion: String,
    val maintenanceEnable: Boolean,
    val appStoreUrl: String
)
