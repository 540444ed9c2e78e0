/*
 * Converts the app configuration from the API into domain entities by walking the DTO tree from
 * the top. The root conversion hands each nested section to its own transformToEntity overload:
 * maintenance and platform are converted directly, validation rules keep their keys while each
 * value is converted, and onboarding images are converted one by one. Each conversion copies
 * fields one to one, without defaults or checks.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.transformer

import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOAppConfig
import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOMaintenanceConfig
import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOOnboardingImage
import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOPlatformConfig
import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOPlatformDetails
import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOValidationRule
import com.dormetro.nexopskmm.domain.entities.EntityAppConfig
import com.dormetro.nexopskmm.domain.entities.EntityMaintenanceConfig
import com.dormetro.nexopskmm.domain.entities.EntityOnboardingImage
import com.dormetro.nexopskmm.domain.entities.EntityPlatformConfig
import com.dormetro.nexopskmm.domain.entities.EntityPlatformDetails
import com.dormetro.nexopskmm.domain.entities.EntityValidationRule

fun DTOAppConfig.transformToEntity(): EntityAppConfig {

    val entityMaintenance: EntityMaintenanceConfig = maintenance.transformToEntity()

    val entityPlatform: EntityPlatformConfig = platform.transformToEntity()

    // mapValues leaves every key unchanged, so a rule stored under a name in the DTO is found
    // under the same name in the entity. An empty map gives an empty map.
    val entityValidationRules: Map<String, EntityValidationRule> = validationRules.mapValues { entry -> entry.value.transformToEntity() }

    // map keeps the list order, so the image at index 2 in the DTO list is still at index 2 in the
    // entity list.
    val entityOnboarding: List<EntityOnboardingImage> = onboarding.map { it.transformToEntity() }

    return EntityAppConfig(
        maintenance = entityMaintenance,
        platform = entityPlatform,
        validationRules = entityValidationRules,
        onboarding = entityOnboarding,
    )
}

fun DTOMaintenanceConfig.transformToEntity(): EntityMaintenanceConfig {
    return EntityMaintenanceConfig(
        iconImage = iconImage,
        backgroundImage = backgroundImage,
        title = title,
        subtitle = subtitle,
    )
}

/**
 * Private, so code outside this file converts platform details only through this function or
 * through the public per-platform overload below.
 */
private fun DTOPlatformConfig.transformToEntity(): EntityPlatformConfig {
    return EntityPlatformConfig(
        ios = ios.transformToEntity(),
        android = android.transformToEntity(),
    )
}

fun DTOPlatformDetails.transformToEntity(): EntityPlatformDetails {
    // The DTO's appStoreURL becomes appStoreUrl; only the casing of the name differs.
    return EntityPlatformDetails(
        minimumVersion = minimumVersion,
        maintenanceEnableUnderVersion = maintenanceEnableUnderVersion,
        maintenanceEnable = maintenanceEnable,
        appStoreUrl = appStoreURL,
    )
}

fun DTOValidationRule.transformToEntity(): EntityValidationRule {
    return EntityValidationRule(
        validationType = validationType,
        value = value,
        min = min,
        max = max,
        errorMessage = errorMessage,
    )
}

fun DTOOnboardingImage.transformToEntity(): EntityOnboardingImage {
    return EntityOnboardingImage(
        id = id,
        imageUrlPortrait = imageUrlPortrait,
        imageUrlLandscape = imageUrlLandscape,
        imageUrl1_1 = imageUrl1_1,
        content = content,
        minVersion = minVersion,
    )
}
