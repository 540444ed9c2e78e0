/*
 * Assembles an InteractorMaintenance from an optional app-config repository:
 * addGetMaintenanceConfig wraps the repository in a UseCaseGetMaintenanceConfig, and build passes
 * on whatever was set, including null.
 */
package com.dormetro.nexopskmm.domain.interactors.maintenance

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetMaintenanceConfig
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseGetMaintenanceConfig

internal class BuilderInteractorMaintenance : IBuilderInteractorMaintenance {

    private var useCaseGetMaintenanceConfig: IUseCaseGetMaintenanceConfig? = null

    override fun addGetMaintenanceConfig(repo: IRepositoryAppConfig): IBuilderInteractorMaintenance {
        useCaseGetMaintenanceConfig = UseCaseGetMaintenanceConfig(repo)
        return this
    }

    /**
     * If addGetMaintenanceConfig was never called, the built interactor's lookup always returns
     * null.
     */
    override fun build(): IInteractorMaintenance {
        return InteractorMaintenance(useCaseGetMaintenanceConfig = useCaseGetMaintenanceConfig)
    }
}
