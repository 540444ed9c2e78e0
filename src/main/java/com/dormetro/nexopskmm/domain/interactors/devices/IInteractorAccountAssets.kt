/*
 * Account-assets screen interactor: the lifecycle callbacks of InteractorViewLifeCycleProtocol
 * plus a handler for a tapped assets menu item.
 */
package com.dormetro.nexopskmm.domain.interactors.devices

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol

interface IInteractorAccountAssets : InteractorViewLifeCycleProtocol<Unit> {

    fun menuItemTapped(asset: EntityDevices.AssetsMenu)
}
