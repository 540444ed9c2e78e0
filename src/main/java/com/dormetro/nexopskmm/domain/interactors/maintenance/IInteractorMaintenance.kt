/*
 * Contract for fetching the maintenance configuration, which may be absent (null).
 */
package com.dormetro.nexopskmm.domain.interactors.maintenance

import com.dormetro.nexopskmm.domain.entities.EntityMaintenanceConfig

interface IInteractorMaintenance {
    suspend fun getMaintenanceConfig(): EntityMaintenanceConfig?
}
