/*
 * Turns one app configuration DTO into domain entities for maintenance, onboarding images,
 * validation rules and platform details. Every getter goes through getCachedOrFetchConfig, which
 * reads the cache under a single key and otherwise asks the server, storing only a successful
 * result. A server error is converted and thrown, so callers see it as an exception rather than as
 * a result value.
 */
package com.dormetro.nexopskmm.api.repos.repoappconfig.tetra

import com.dormetro.nexopskmm.PlatformType
import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOAppConfig
import com.dormetro.nexopskmm.api.repos.repoappconfig.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.serverappconfig.IServerAppConfig
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.cache.ISourceLocalCache
import com.dormetro.nexopskmm.api.shared.transformer.transformToEntity
import com.dormetro.nexopskmm.domain.entities.EntityMaintenanceConfig
import com.dormetro.nexopskmm.domain.entities.EntityOnboardingImage
import com.dormetro.nexopskmm.domain.entities.EntityPlatformDetails
import com.dormetro.nexopskmm.domain.entities.EntityValidationRule
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig

class RepoAppConfig(
    private val serverAppConfig: IServerAppConfig,
    private val cache: ISourceLocalCache
) : IRepositoryAppConfig {

    companion object {
        /**
         * All getters share this one key, so the whole config is cached and fetched as a single
         * entry.
         */
        private const val KEY_APP_CONFIG = "app_config"
    }

    private suspend fun getCachedOrFetchConfig(): DTOAppConfig {
        // 1. Try to get from cache first
        cache.get<DTOAppConfig>(KEY_APP_CONFIG)?.let { return it }

        // 2. If not in cache, fetch from network
        return when (val result = serverAppConfig.getAppConfig()) {
            is IDTOResult.Success -> result.data.also { config ->
                // 3. Cache the newly fetched config
                cache.put(KEY_APP_CONFIG, config)
            }
            is IDTOResult.Error -> throw result.error.transformToEntity()
        }
    }

    override suspend fun getMaintenanceConfig(): EntityMaintenanceConfig {
        return getCachedOrFetchConfig()
            .maintenance
            .transformToEntity()
    }

    /**
     * An empty onboarding list in the config yields an empty list here.
     */
    override suspend fun getOnboardingImages(): List<EntityOnboardingImage> {
        return getCachedOrFetchConfig()
            .onboarding
            .map { it.transformToEntity() }
    }

    override suspend fun getValidationRules(): Map<String, EntityValidationRule> {
        return getCachedOrFetchConfig()
            .validationRules
            .mapValues { (_, rule) -> rule.transformToEntity() } // Transform each rule's value
    }

    override suspend fun getPlatformConfig(platformType: PlatformType): EntityPlatformDetails {
        return getCachedOrFetchConfig()
            .platform
            .run {
                // Used as an expression with no else, this when must cover every PlatformType, so
                // a new platform value fails to compile until a branch is added here.
                when (platformType) {
                    PlatformType.ANDROID -> android
                    PlatformType.IOS -> ios
                }
            }.transformToEntity()
    }
}
