/*
 * Declares tracking for the docks list: its impression, the fetched provisioning status, taps on
 * add or on a dock, swipe-to-delete, and API errors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEAssetsDocks {
    fun logImpression(docks: List<EntityDocks.Dock>)
    fun logProvisioningStatusFetched(status: String)
    fun logAddClickThrough()
    fun logDockClickThrough(id: Int, status: String)
    fun logDeleteSwipeThrough(id: Int, status: String)
    fun logError(error: EntityNetworkError)
}
