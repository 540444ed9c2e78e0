/*
 * Forwards profile screen events to the tracking interactor. Becoming active logs an impression,
 * and a menu tap logs a click-through carrying the tapped item's name.
 */
package com.dormetro.nexopskmm.domain.interactors.account.profile

import com.dormetro.nexopskmm.domain.interactors.tracking.account.profile.IInteractorUTEAccountProfile

class InteractorAccountProfile(
    private val trackingInteractor: IInteractorUTEAccountProfile,
    ) : IInteractorAccountProfile {

    override suspend fun didBecomeActive() {
        trackingInteractor.logImpression()
    }

    override fun menuItemTapped(name: String) {
        trackingInteractor.logMenuItemClickThrough(name)
    }
}
