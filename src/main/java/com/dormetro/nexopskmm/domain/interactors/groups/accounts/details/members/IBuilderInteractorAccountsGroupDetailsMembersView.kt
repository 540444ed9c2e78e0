/*
 * Declares the builder contract: both add methods return the builder so calls can be chained, and
 * build() yields the members-view interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.members

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorAccountsGroupDetailsMembersView {
    fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorAccountsGroupDetailsMembersView
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsGroupDetailsMembersView
    fun build(): IInteractorAccountsGroupDetailsMembersView
}
