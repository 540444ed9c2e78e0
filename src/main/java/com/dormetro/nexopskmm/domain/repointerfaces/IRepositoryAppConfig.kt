/*
 * Declares suspending reads of app configuration: platform details chosen by a PlatformType,
 * maintenance settings, onboarding images and validation rules.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.PlatformType
import com.dormetro.nexopskmm.domain.entities.EntityMaintenanceConfig
import com.dormetro.nexopskmm.domain.entities.EntityOnboardingImage
import com.dormetro.nexopskmm.domain.entities.EntityPlatformDetails
import com.dormetro.nexopskmm.domain.entities.EntityValidationRule

interface IRepositoryAppConfig {
    suspend fun getPlatformConfig(platformType: PlatformType): EntityPlatformDetails
    suspend fun getMaintenanceConfig() : EntityMaintenanceConfig
    suspend fun getOnboardingImages() : List<EntityOnboardingImage>
    /**
     * Map values are nullable, so a key may be present with no rule and callers must handle null.
     */
    suspend fun getValidationRules() : Map<String, EntityValidationRule?>
}
