package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.assets

import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEAccountGroupAssets
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.UseCasePatchGroup
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

/**
 * Builder class to construct an [IInteractorAccountsGroupDetailAssetsView].
 *
 * Usage:
 * val interactor = BuilderInteractorAccountsGroupDetailAssetsView()
 *     .addRepositoryGroups(repository)
 *     .build()
 */
class BuilderInteractorAccountsGroupDetailAssetsView : IBuilderInteractorAccountsGroupDetailAssetsView {

    private var repositoryGroups: IRepositoryGroups? = null
    /**
     * Stays null unless addEvent is called, and build() passes it on as null, so event logging is
     * optional.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    /**
     * Adds the [IRepositoryGroups] repository to be used in the interactor.
     *
     * @param repo The groups repository.
     * @return Current builder instance for chaining.
     */
    override fun addRepositoryGroups(repo: IRepositoryGroups): IBuilderInteractorAccountsGroupDetailAssetsView {
        repositoryGroups = repo
        return this
    }

    /**
     * Adds the [IRepositoryTrackingEvents] repository to be used for event logging.
     *
     * @param repo The events repository.
     * @return Current builder instance for chaining.
     */
    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsGroupDetailAssetsView {
        // A later addEvent call replaces the earlier log use case.
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    /**
     * Builds the [IInteractorAccountsGroupDetailAssetsView] with all dependencies injected.
     *
     * @return Instance of [IInteractorAccountsGroupDetailAssetsView].
     * @throws IllegalStateException if the repository is not added.
     */
    override fun build(): IInteractorAccountsGroupDetailAssetsView {
        // Only the groups repository is required.
        val repo = repositoryGroups ?: throw IllegalStateException("Repository must be set before build()")
        // Each build creates a new interactor, so the group details cache is never shared between
        // screens.
        return InteractorAccountsGroupDetailAssetsView(
            useCaseGetGroup = UseCaseGetGroup(repo),
            useCasePatchGroup = UseCasePatchGroup(repo),
            trackingInteractor =  InteractorUTEAccountGroupAssets(useCaseLogEvent)
        )
    }
}
