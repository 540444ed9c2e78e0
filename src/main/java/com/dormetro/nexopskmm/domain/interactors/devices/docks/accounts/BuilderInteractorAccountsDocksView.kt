/*
 * Assembles the docks-view interactor from three repositories, each turned into a use case by its
 * add method. build() requires the devices and Argos use cases and throws IllegalStateException if
 * either add call was skipped. The log-event use case is optional and may reach
 * InteractorUTEAssetsDocks as null. That tracker is passed on as the assets tracking interactor.
 * Add calls chain in any order, and a repeated call replaces the earlier use case.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEAssetsDocks
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryArgos
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.argos.IUseCaseGetArgosBindInfo
import com.dormetro.nexopskmm.domain.usecases.argos.UseCaseGetArgosBindInfo
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevices
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseGetDevices
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorAccountsDocksView : IBuilderInteractorAccountsDocksView {
    /**
     * Holds UseCaseGetDevices; the dock-details builder uses UseCaseGetDevice instead.
     */
    private var useCaseGetDevices: IUseCaseGetDevices? = null
    private var useCaseGetArgosBindInfo: IUseCaseGetArgosBindInfo? = null
    private var useCaseLogEvent : IUseCaseLogEvent? = null

    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorAccountsDocksView {
        useCaseGetDevices = UseCaseGetDevices(repo)
        return this
    }

    override fun addArgosRepo(repo: IRepositoryArgos): IBuilderInteractorAccountsDocksView {
        useCaseGetArgosBindInfo = UseCaseGetArgosBindInfo(repo)
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsDocksView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun build(): IInteractorAccountsDocksView {
        // Shadowing the nullable fields with checked locals gives the constructor non-null values,
        // and each message names the missing call.
        val useCaseGetDevices = checkNotNull(
            useCaseGetDevices
        ) { "Get devices use case must be configured before build()" }
        val useCaseGetArgosBindInfo = checkNotNull(
            useCaseGetArgosBindInfo
        ) { "Get Argos bind info use case must be configured before build()" }

        // Built fresh on each build() call.
        val dockTrackingInteractor = InteractorUTEAssetsDocks(
            useCaseLogEvent = useCaseLogEvent
        )

        return InteractorAccountsDocksView(
            useCaseGetDevices = useCaseGetDevices,
            useCaseGetArgosBindInfo = useCaseGetArgosBindInfo,
            assetsTrackingInteractor = dockTrackingInteractor
        )
    }
}
