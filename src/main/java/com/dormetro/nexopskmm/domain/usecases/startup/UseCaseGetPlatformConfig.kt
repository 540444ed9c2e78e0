/*
 * Fetches platform details from the app-config repository, keyed by the given platform's type.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

import com.dormetro.nexopskmm.Platform
import com.dormetro.nexopskmm.domain.entities.EntityPlatformDetails
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig

class UseCaseGetPlatformConfig(
    private val repository: IRepositoryAppConfig
) : IUseCaseGetPlatformConfig {
    /**
     * The override inherits the interface's default getPlatform(), so the argument may be omitted;
     * only the platform's type is passed on.
     */
    override suspend operator fun invoke(platform : Platform): EntityPlatformDetails {
        return repository.getPlatformConfig(platform.type)
    }
}
