/*
 * Declares chained setup for the drone deletion interactor, taking a devices repository and a
 * tracking-events repository before build() returns the IInteractorDronesDeletionView.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorDronesDeletionView {
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDronesDeletionView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDronesDeletionView
    fun build(): IInteractorDronesDeletionView
}
