/*
 * Fluent builder contract for the accounts drones interactor. Each add method returns the builder,
 * so calls chain before build.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountsDronesView {
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorAccountsDronesView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsDronesView
    fun build(): IInteractorAccountsDronesView
}
