/*
 * Fluent contract: addRepositoryGroups returns the builder so that build() can be chained after
 * it.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

interface IBuilderInteractorAccountsGroupDetailsView {
    fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorAccountsGroupDetailsView

    fun build(): IInteractorAccountsGroupDetailsView
}
