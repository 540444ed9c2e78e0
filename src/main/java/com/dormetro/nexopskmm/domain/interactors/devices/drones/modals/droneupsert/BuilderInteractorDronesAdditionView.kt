/*
 * Assembles an IInteractorDronesAdditionView from repositories given through chained add calls
 * that each store a field and return the same builder. build() reads those fields, so every add
 * call must come before it.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.InteractorUTEDronesAddition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCasePutDevices
import com.dormetro.nexopskmm.domain.usecases.devices.UseCasePutDevices
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorDronesAdditionView : IBuilderInteractorDronesAdditionView {
    private var useCasePutDevices: IUseCasePutDevices? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null
    private var appConfigRepo: IRepositoryAppConfig? = null

    /**
     * Calling this again replaces the earlier use case, so the last repository passed is the one
     * used.
     */
    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDronesAdditionView = apply {
        useCasePutDevices = UseCasePutDevices(repo)
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDronesAdditionView = apply {
        useCaseLogEvent = UseCaseLogEvent(repo)
    }

    override fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorDronesAdditionView = apply {
        appConfigRepo = repo
    }

    /**
     * Only the put-devices use case is checked, throwing IllegalStateException if it was never
     * set. The log-event use case and the app-config repository pass on as they are and may be
     * null. Repeated calls share these use case instances.
     */
    override fun build(): IInteractorDronesAdditionView = InteractorDronesAdditionView(
        checkNotNull(useCasePutDevices) { "Put devices use case must be configured before build()" },
        InteractorUTEDronesAddition(useCaseLogEvent),
        appConfigRepo,
    )
}
