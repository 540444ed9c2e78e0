/*
 * Fluent builder that assembles the dock-addition interactor from repositories given one call at a
 * time. Each add method wraps or stores its repository and returns the same builder, so calls can
 * be chained in any order. build() then wires the collected pieces into an
 * InteractorDocksAdditionView. Only the devices repository is required; the event and app-config
 * pieces are passed on as they stand, possibly null.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.IInteractorUTEDocksAddition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEDocksAddition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCasePutDevices
import com.dormetro.nexopskmm.domain.usecases.devices.UseCasePutDevices
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorDocksAdditionView: IBuilderInteractorDocksAdditionView {

    /**
     * Stays null until addEvent runs; build() hands it to InteractorUTEDocksAddition as it is.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null
    private var useCasePutDevices: IUseCasePutDevices? = null
    private var appConfigRepo: IRepositoryAppConfig? = null

    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDocksAdditionView {
        // Calling this again replaces the earlier use case, so the last repository given wins.
        useCasePutDevices = UseCasePutDevices(repo)
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDocksAdditionView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorDocksAdditionView {
        appConfigRepo = repo
        return this
    }

    override fun build(): IInteractorDocksAdditionView {
        // checkNotNull throws IllegalStateException with this message when addDevicesRepo was
        // skipped.
        val putDevicesUC        = checkNotNull(useCasePutDevices) { "Put devices use case must be configured before build()" }
        val interactorUTEDocksAddition: IInteractorUTEDocksAddition = InteractorUTEDocksAddition(useCaseLogEvent)

        return InteractorDocksAdditionView(
            useCasePutDevices = putDevicesUC,
            additionTrackingInteractor = interactorUTEDocksAddition,
            appConfigRepo = appConfigRepo,
        )
    }
}
