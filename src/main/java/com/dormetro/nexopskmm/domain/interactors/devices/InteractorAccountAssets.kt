/*
 * Maps account-assets screen events to tracking through the injected tracking interactor. Becoming
 * active logs an impression, and a menu tap logs a click-through for that item.
 */
package com.dormetro.nexopskmm.domain.interactors.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.IInteractorUTEAccountAssets

class InteractorAccountAssets(
    private val trackingInteractor: IInteractorUTEAccountAssets
) : IInteractorAccountAssets{

    override suspend fun didBecomeActive() {
        trackingInteractor.logImpression()
    }

    /**
     * Defers to the protocol's default, so nothing is tracked here.
     */
    override suspend fun didBecomeInactive() {
        super.didBecomeInactive()
    }

    override fun menuItemTapped(asset: EntityDevices.AssetsMenu) =
        trackingInteractor.logMenuItemClickThrough(
            asset
        )
}
