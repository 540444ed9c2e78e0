/*
 * Fluent contract for building the accounts-groups interactor: each add method returns the builder
 * for chaining, and build() returns the interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountsGroupsView {
    fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorAccountsGroupsView

    /**
     * Takes the events repository itself, not a ready-made logging use case.
     */
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsGroupsView

    fun build(): IInteractorAccountsGroupsView
}
