/*
 * Contract for a chained builder of the dock-deletion interactor, which takes only the devices and
 * tracking-events repositories before build().
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorDocksDeletionView {
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDocksDeletionView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDocksDeletionView
    fun build(): IInteractorDocksDeletionView
}
