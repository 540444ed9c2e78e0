/*
 * Holds four required values decoded from snake_case JSON keys: two version strings, a maintenance
 * flag and a store URL.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the four keys is absent.
 */
@Serializable
data class DTOPlatformDetails(
    @SerialName("minimum_version") val minimumVersion: String,
    @SerialName("maintenance_enable_under_version") val maintenanceEnableUnderVersion: String,
    @SerialName("maintenance_enable") val maintenanceEnable: Boolean,
    @SerialName("app_store_url") val appStoreURL: String
)
