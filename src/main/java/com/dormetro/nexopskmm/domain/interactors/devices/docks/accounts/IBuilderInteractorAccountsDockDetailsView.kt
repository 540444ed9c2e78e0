/*
 * Contract for the dock-details builder. Its add methods supply the devices, Argos and
 * tracking-events repositories and return the builder for chaining, and build() returns the
 * dock-details interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryArgos
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountsDockDetailsView
{
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorAccountsDockDetailsView
    fun addArgosRepo(repo: IRepositoryArgos): IBuilderInteractorAccountsDockDetailsView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsDockDetailsView
    fun build(): IInteractorAccountsDockDetailsView
}
