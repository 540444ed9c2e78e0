package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.assets

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

/**
 * Builder interface to construct an [IInteractorAccountsGroupDetailAssetsView] instance.
 */
interface IBuilderInteractorAccountsGroupDetailAssetsView {
    /**
     * Sets the repository dependency for the interactor.
     *
     * @param repo The groups repository.
     * @return Current builder instance for chaining.
     */
    fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorAccountsGroupDetailAssetsView

    /**
     * Adds the [IRepositoryTrackingEvents] repository for event tracking.
     *
     * @param repo The event repository.
     * @return Current builder instance for chaining.
     */
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsGroupDetailAssetsView

    /**
     * Builds the [IInteractorAccountsGroupDetailAssetsView] with provided dependencies.
     *
     * @return Instance of [IInteractorAccountsGroupDetailAssetsView].
     */
    fun build(): IInteractorAccountsGroupDetailAssetsView
}
