/*
 * Fetches the maintenance configuration through an optional use case and never lets its exceptions
 * reach the caller.
 */
package com.dormetro.nexopskmm.domain.interactors.maintenance

import com.dormetro.nexopskmm.domain.entities.EntityMaintenanceConfig
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetMaintenanceConfig

internal class InteractorMaintenance(
    private val useCaseGetMaintenanceConfig: IUseCaseGetMaintenanceConfig?
) : IInteractorMaintenance {

    override suspend fun getMaintenanceConfig(): EntityMaintenanceConfig? {
        // Returns null when no use case was set or when invoke throws.
        return try { useCaseGetMaintenanceConfig?.invoke() } catch (_: Exception) { null }
    }
}
