/*
 * Contract for the docks-view builder, with the same devices, Argos and tracking-events add
 * methods as the dock-details builder; build() returns the interactor for the docks view.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryArgos
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountsDocksView
{
    fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorAccountsDocksView
    fun addArgosRepo(repo: IRepositoryArgos): IBuilderInteractorAccountsDocksView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsDocksView
    fun build(): IInteractorAccountsDocksView
}
