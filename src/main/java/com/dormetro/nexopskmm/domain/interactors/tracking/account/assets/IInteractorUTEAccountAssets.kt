/*
 * Declares tracking for the assets menu: an impression and item clicks.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets

import com.dormetro.nexopskmm.domain.entities.EntityDevices

interface IInteractorUTEAccountAssets {
    fun logImpression()
    fun logMenuItemClickThrough(asset: EntityDevices.AssetsMenu)
}
