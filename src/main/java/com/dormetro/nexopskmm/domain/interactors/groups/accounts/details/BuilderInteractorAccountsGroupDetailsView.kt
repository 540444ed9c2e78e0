/*
 * Builds the group-details interactor from a single groups repository, which it wraps in
 * UseCaseGetGroup. Call addRepositoryGroups before build().
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroup

internal class BuilderInteractorAccountsGroupDetailsView : IBuilderInteractorAccountsGroupDetailsView {

    private var repositoryGroups: IRepositoryGroups? = null


    override fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorAccountsGroupDetailsView {
        this.repositoryGroups = repo
        return this
    }


    override fun build(): IInteractorAccountsGroupDetailsView {
        // If no repository was added, build() throws IllegalStateException and creates no
        // interactor.
        val repositoryGroups = repositoryGroups
            ?: throw IllegalStateException("Repository must be set before build()")

        return InteractorAccountsGroupDetailsView(useCaseGetGroup = UseCaseGetGroup(repositoryGroups))
    }

}
