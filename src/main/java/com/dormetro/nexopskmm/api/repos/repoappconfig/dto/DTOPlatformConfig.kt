/*
 * Groups the settings for each platform, decoded from the required JSON keys ios and android.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.dto

import kotlinx.serialization.Serializable

@Serializable
data class DTOPlatformConfig(
   val ios: DTOPlatformDetails,
   val android: DTOPlatformDetails
)
