/*
 * Forwards account-menu taps to the tracking interactor and passes each name through unchanged;
 * menu items go to click logging and action buttons to click-through logging.
 */
package com.dormetro.nexopskmm.domain.interactors.account.menu

import com.dormetro.nexopskmm.domain.interactors.tracking.account.menu.IInteractorUTEAccountMenu

class InteractorAccountMenu(
    private val trackingInteractor: IInteractorUTEAccountMenu
) : IInteractorAccountMenu {
    override fun menuItemTapped(name: String) {
        trackingInteractor.logMenuItemClick(name)
    }

    override fun actionButtonTapped(name: String) {
        trackingInteractor.logActionButtonClickThrough(name)
    }
}
