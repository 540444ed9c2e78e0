/*
 * Fluent builder contract: addGetMaintenanceConfig returns the builder for chaining, and build
 * produces the maintenance interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.maintenance

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig

interface IBuilderInteractorMaintenance {
    fun addGetMaintenanceConfig(repo: IRepositoryAppConfig): IBuilderInteractorMaintenance
    fun build(): IInteractorMaintenance
}
