/*
 * Profile screen interactor contract: lifecycle callbacks typed with Unit, plus a handler for a
 * tapped menu item's name.
 */
package com.dormetro.nexopskmm.domain.interactors.account.profile

import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol

interface IInteractorAccountProfile : InteractorViewLifeCycleProtocol<Unit> {

    fun menuItemTapped(name: String)
}
