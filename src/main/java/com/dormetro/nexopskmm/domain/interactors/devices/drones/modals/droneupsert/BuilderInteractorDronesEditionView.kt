/*
 * Assembles an IInteractorDronesEditionView from repositories given through chained add calls,
 * each storing its result in a field and returning the same builder. build() hands the fields to
 * InteractorDronesEditionView, so the add calls must come first. The devices repository is the
 * only one required.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.InteractorUTEDronesEdition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCasePatchDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCasePatchDevice
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorDronesEditionView : IBuilderInteractorDronesEditionView {
    private var useCaseGetDevice: IUseCaseGetDevice? = null
    private var useCasePatchDevice: IUseCasePatchDevice? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null
    private var appConfigRepo: IRepositoryAppConfig? = null

    /**
     * One repository feeds both the get and patch use cases, so they always read and write through
     * the same source. A later call replaces both.
     */
    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDronesEditionView = apply {
        useCaseGetDevice = UseCaseGetDevice(repo)
        useCasePatchDevice = UseCasePatchDevice(repo)
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDronesEditionView = apply {
        useCaseLogEvent = UseCaseLogEvent(repo)
    }

    override fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorDronesEditionView = apply {
        appConfigRepo = repo
    }

    /**
     * Both checks fail together, since addDevicesRepo sets both fields. The event use case and the
     * app-config repository pass on unchecked and may be null.
     */
    override fun build(): IInteractorDronesEditionView = InteractorDronesEditionView(
        checkNotNull(useCaseGetDevice) { "Get device use case must be configured before build()" },
        checkNotNull(useCasePatchDevice) { "Patch device use case must be configured before build()" },
        InteractorUTEDronesEdition(useCaseLogEvent),
        appConfigRepo,
    )
}
