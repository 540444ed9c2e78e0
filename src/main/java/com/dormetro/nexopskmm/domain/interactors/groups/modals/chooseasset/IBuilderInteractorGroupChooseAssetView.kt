/*
 * Declares the fluent builder contract for the choose-asset interactor: each add method takes a
 * repository and returns the builder for chaining, and build() yields the finished interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.chooseasset

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorGroupChooseAssetView {
    fun addDevicesRepo(
        repo: IRepositoryDevices
    ): IBuilderInteractorGroupChooseAssetView

    fun addGroupsRepo(
        repo: IRepositoryGroups
    ): IBuilderInteractorGroupChooseAssetView

    fun addEvent(
        repo: IRepositoryTrackingEvents
    ): IBuilderInteractorGroupChooseAssetView

    fun build(): IInteractorGroupChooseAssetView
}
