/*
 * Holds one onboarding image entry decoded from JSON, with an image URL for each of three aspect
 * ratios.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present when decoding.
 */
@Serializable
data class DTOOnboardingImage(
   val id: String,
   @SerialName("image_url_ratio_9_16") val imageUrlPortrait: String,
   @SerialName("image_url_ratio_16_9") val imageUrlLandscape: String,
   @SerialName("image_url_ratio_1_1") val imageUrl1_1: String,
   val content: String,
   @SerialName("min_version") val minVersion: String

)
