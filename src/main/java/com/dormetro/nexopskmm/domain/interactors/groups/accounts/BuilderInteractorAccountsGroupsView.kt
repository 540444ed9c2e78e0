/*
 * Assembles the accounts-groups interactor from a groups repository and an optional
 * tracking-events repository, using chained calls that each return the same builder. build() wraps
 * the repository in UseCaseGetGroups and then InteractorGetGroups, and wraps the event use case in
 * InteractorUTEAccountGroups. It then joins both into one InteractorAccountsGroupsView.
 * addRepositoryGroups must be called before build().
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts

import com.dormetro.nexopskmm.domain.interactors.groups.InteractorGetGroups
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEAccountGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroups
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

internal class BuilderInteractorAccountsGroupsView : IBuilderInteractorAccountsGroupsView {

    private var repositoryGroups: IRepositoryGroups? = null
    /**
     * Stays null unless addEvent is called, and build() then hands null to the tracking
     * interactor.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    override fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorAccountsGroupsView {
        this.repositoryGroups = repo
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsGroupsView {
        this.useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun build(): IInteractorAccountsGroupsView {
        // The local copy allows a smart cast, and a missing repository fails with
        // IllegalStateException.
        val repositoryGroups = repositoryGroups
            ?: throw IllegalStateException("Repository must be set before build()")

        val useCaseGetGroups = UseCaseGetGroups(repositoryGroups)
        val interactorGetGroups = InteractorGetGroups(useCaseGetGroups)

        val trackingInteractor = InteractorUTEAccountGroups(useCaseLogEvent)

        return InteractorAccountsGroupsView(interactorGetGroups,trackingInteractor)
    }
}
