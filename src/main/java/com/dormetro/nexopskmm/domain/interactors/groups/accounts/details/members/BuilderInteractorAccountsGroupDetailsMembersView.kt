/*
 * Builds the members-view interactor through a fluent builder. Each add call stores its dependency
 * and returns the same builder. build() wraps the stored groups repository in the fetch and remove
 * use cases, and wraps the stored logger in the tracking interactor. addRepositoryGroups must run
 * before build(); addEvent may be skipped, and then the tracking interactor receives null.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.members

import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEAccountGroupMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseRemoveGroupMember
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorAccountsGroupDetailsMembersView : IBuilderInteractorAccountsGroupDetailsMembersView {

    private var repositoryGroups: IRepositoryGroups? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    override fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorAccountsGroupDetailsMembersView {
        repositoryGroups = repo
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsGroupDetailsMembersView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun build(): IInteractorAccountsGroupDetailsMembersView {
        // error() throws IllegalStateException, so a missing repository fails here at build time.
        val repo = repositoryGroups ?: error("Repository must be set before build()")
        // Every build() call makes a new interactor with its own empty group cache, and both use
        // cases share the one repository instance.
        return InteractorAccountsGroupDetailsMembersView(
            useCaseGetGroup = UseCaseGetGroup(repo),
            useCaseRemoveGroupMember = UseCaseRemoveGroupMember(repo),
            trackingInteractor = InteractorUTEAccountGroupMembers(useCaseLogEvent),
        )

    }
}
