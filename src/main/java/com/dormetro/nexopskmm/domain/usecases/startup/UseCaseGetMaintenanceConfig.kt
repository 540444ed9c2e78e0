/*
 * Fetches the maintenance configuration by delegating straight to the app-config repository, with
 * no extra logic.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

import com.dormetro.nexopskmm.domain.entities.EntityMaintenanceConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig

class UseCaseGetMaintenanceConfig(
    private val repository: IRepositoryAppConfig
) : IUseCaseGetMaintenanceConfig {

    /**
     * Any exception the repository throws reaches the caller unchanged.
     */
    override suspend operator fun invoke(): EntityMaintenanceConfig {
        return repository.getMaintenanceConfig()
    }
}
