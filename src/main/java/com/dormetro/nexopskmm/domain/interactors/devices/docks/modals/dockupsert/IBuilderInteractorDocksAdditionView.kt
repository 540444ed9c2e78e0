/*
 * Contract for chaining repositories into a dock-addition interactor. Each add method returns the
 * builder for chaining, and build() yields the finished IInteractorDocksAdditionView.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorDocksAdditionView {
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDocksAdditionView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDocksAdditionView
    fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorDocksAdditionView
    fun build(): IInteractorDocksAdditionView
}
