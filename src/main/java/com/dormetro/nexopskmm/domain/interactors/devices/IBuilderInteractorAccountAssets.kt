/*
 * Contract for the account-assets builder: addEvent supplies the tracking repository and build()
 * returns the interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.devices

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountAssets {
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountAssets

    fun build(): IInteractorAccountAssets
}
