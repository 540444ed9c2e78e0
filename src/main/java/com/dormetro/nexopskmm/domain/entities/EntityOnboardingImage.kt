/*
 * Serializable immutable record of an id, three image URLs, text content and a minimum version,
 * all required strings.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityOnboardingImage(
    val id: String,
    val imageUrlPortrait: String,
    val imageUrlLandscape: String,
    val imageUrl1_1: String,
    val content: String,
    val minVersion: String
)
