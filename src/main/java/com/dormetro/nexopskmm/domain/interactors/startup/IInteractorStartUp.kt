/*
 * Suspending startup queries: maintenance and forced-update flags, a store URL that may be null,
 * and a status string.
 */
package com.dormetro.nexopskmm.domain.interactors.startup

interface IInteractorStartUp {
    suspend fun shouldShowMaintenanceScreen(): Boolean
    suspend fun shouldShowForceUpdate(): Boolean
    suspend fun getAppStoreUrl(): String?
    suspend fun getAppStatusState(): String
}
