/*
 * Declares the chained setup steps for the drone addition interactor. Each add method returns the
 * builder so calls can be chained, and build() produces the finished
 * IInteractorDronesAdditionView.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorDronesAdditionView {
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDronesAdditionView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDronesAdditionView
    fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorDronesAdditionView
    fun build(): IInteractorDronesAdditionView
}
