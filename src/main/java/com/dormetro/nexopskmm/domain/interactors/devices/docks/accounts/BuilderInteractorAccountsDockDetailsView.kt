/*
 * Assembles the dock-details interactor from three repositories, each turned into a use case by
 * its add method. The device and Argos use cases are required, so addDevicesRepo and addArgosRepo
 * must be called before build(). The tracking use case is optional and may reach
 * InteractorUTEDockInfo as null. Add calls chain in any order, and a repeated call replaces the
 * earlier use case.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEDockInfo
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryArgos
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.argos.IUseCaseGetArgosBindInfo
import com.dormetro.nexopskmm.domain.usecases.argos.UseCaseGetArgosBindInfo
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorAccountsDockDetailsView : IBuilderInteractorAccountsDockDetailsView {

    private var useCaseGetDevice: IUseCaseGetDevice? = null
    private var useCaseGetArgosBindInfo: IUseCaseGetArgosBindInfo? = null
    private var useCaseLogEvent : IUseCaseLogEvent? = null

    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorAccountsDockDetailsView {
        useCaseGetDevice = UseCaseGetDevice(repo)
        return this
    }

    override fun addArgosRepo(repo: IRepositoryArgos): IBuilderInteractorAccountsDockDetailsView {
        useCaseGetArgosBindInfo = UseCaseGetArgosBindInfo(repo)
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsDockDetailsView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun build(): IInteractorAccountsDockDetailsView {
        // checkNotNull throws IllegalStateException with this message when the add call was
        // skipped. The local copy also gives a non-null type, which the mutable field can't be
        // smart-cast to.
        val useCaseGetDevice = checkNotNull(
            useCaseGetDevice
        ) { "Get device use case must be configured before build()" }
        val useCaseGetArgosBindInfo = checkNotNull(
            useCaseGetArgosBindInfo
        ) { "Get argos bind info use case must be configured before build()" }

        // A new tracking interactor is created on every build() call.
        val dockTrackingInteractor = InteractorUTEDockInfo(
            useCaseLogEvent = useCaseLogEvent
        )

        return InteractorAccountsDockDetailsView(
            useCaseGetDevice = useCaseGetDevice,
            useCaseGetArgosBindInfo = useCaseGetArgosBindInfo,
            trackingInteractor = dockTrackingInteractor
        )
    }
}
