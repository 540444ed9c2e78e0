/*
 * Serializable root of the app configuration. Maintenance and platform must be present, while
 * validation_rules and onboarding fall back to empty collections when missing.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DTOAppConfig(
    val maintenance: DTOMaintenanceConfig,
    val platform: DTOPlatformConfig,
    @SerialName("validation_rules")
    val validationRules: Map<String, DTOValidationRule> = emptyMap(),
    val onboarding: List<DTOOnboardingImage> = emptyList(),
)
