/*
 * Groups maintenance settings, platform settings, validation rules keyed by string and onboarding
 * images into one configuration object that kotlinx.serialization can encode and decode.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityAppConfig(
    val maintenance: EntityMaintenanceConfig,
    val platform: EntityPlatformConfig,
    val validationRules: Map<String, EntityValidationRule>,
    val onboarding: List<EntityOnboardingImage>
)
