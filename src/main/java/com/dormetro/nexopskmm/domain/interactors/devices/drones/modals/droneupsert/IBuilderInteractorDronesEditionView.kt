/*
 * Declares chained setup for the drone edition interactor. The devices, tracking-events and
 * app-config repositories are supplied through add methods that return the builder, then build()
 * yields an IInteractorDronesEditionView.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorDronesEditionView {
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDronesEditionView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDronesEditionView
    fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorDronesEditionView
    fun build(): IInteractorDronesEditionView
}
