/*
 * Assembles the choose-asset interactor step by step: each add method stores one dependency and
 * returns the same builder so calls can be chained, and build() turns what was stored into use
 * cases. The groups and devices repositories must be added before build(), while the
 * tracking-events repository is optional.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.chooseasset

import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupChooseAsset
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseGetDevices
import com.dormetro.nexopskmm.domain.usecases.groups.UseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.UseCasePatchGroup
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

/**
 * Builds [InteractorGroupChooseAssetView] with device and group repositories.
 */
class BuilderInteractorGroupChooseAssetView :
    IBuilderInteractorGroupChooseAssetView {
    /**
     * Kept as the repository itself because build() wraps it twice: once in a use case that reads
     * a group and once in a use case that patches it.
     */
    private var repositoryGroups: IRepositoryGroups? = null
    private var useCaseGetDevices: UseCaseGetDevices? = null
    /**
     * Stays null unless addEvent is called, and build() hands it to the tracking interactor as is.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    override fun addDevicesRepo(
        repo: IRepositoryDevices
    ): IBuilderInteractorGroupChooseAssetView {
        // Wrapped at once, so calling this again replaces the earlier use case.
        useCaseGetDevices = UseCaseGetDevices(repo)
        return this
    }

    override fun addGroupsRepo(
        repo: IRepositoryGroups
    ): IBuilderInteractorGroupChooseAssetView {
        repositoryGroups = repo
        return this
    }

    override fun addEvent(
        repo: IRepositoryTrackingEvents
    ): IBuilderInteractorGroupChooseAssetView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }
    /**
     * Throws IllegalStateException if groups or devices were never added, and checks groups first.
     * Each call makes new use-case and interactor objects.
     */
    override fun build(): IInteractorGroupChooseAssetView {
        val groupsRepo =
            repositoryGroups ?: throw IllegalStateException(
                "Groups repository must be set before build()"
            )
        val getDevicesUseCase =
            useCaseGetDevices ?: throw IllegalStateException(
                "Devices repository must be set before build()"
            )

        return InteractorGroupChooseAssetView(
            useCaseGetDevices = getDevicesUseCase,
            useCaseGetGroup = UseCaseGetGroup(groupsRepo),
            useCasePatchGroup = UseCasePatchGroup(groupsRepo),
            trackingInteractor = InteractorUTEGroupChooseAsset(useCaseLogEvent),

        )
    }
}
