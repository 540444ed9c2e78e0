/*
 * Account-menu interactor contract with Unit lifecycle input and callbacks for menu-item and
 * action-button taps, each identified by name.
 */
package com.dormetro.nexopskmm.domain.interactors.account.menu

import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol

interface IInteractorAccountMenu : InteractorViewLifeCycleProtocol<Unit> {
    fun menuItemTapped(name: String)
    fun actionButtonTapped(name: String)
}
