/*
 * Declares a suspending call that yields the maintenance configuration entity.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

import com.dormetro.nexopskmm.domain.entities.EntityMaintenanceConfig

interface IUseCaseGetMaintenanceConfig {
    suspend fun invoke(): EntityMaintenanceConfig
}
