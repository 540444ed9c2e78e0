/*
 * Contract for a chained builder of the dock-edition interactor. The devices, tracking-events and
 * app-config repositories are supplied one call at a time, then build() returns the interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorDocksEditionView {
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDocksEditionView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDocksEditionView
    fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorDocksEditionView
    fun build(): IInteractorDocksEditionView
}
