/*
 * Fluent builder for the dock-edition interactor, which needs to both read and patch a device. One
 * addDevicesRepo call feeds the same repository to a UseCaseGetDevice and a UseCasePatchDevice, so
 * the two always share a source. build() requires both use cases and throws IllegalStateException
 * otherwise. It then wraps the optional log-event use case in InteractorUTEDocksEdition and passes
 * it, with the possibly null app-config repository, into InteractorDocksEditionView. Each add
 * method returns this, so calls chain before build().
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.IInteractorUTEDocksEdition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEDocksEdition
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCasePatchDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCasePatchDevice
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorDocksEditionView: IBuilderInteractorDocksEditionView {

    private var useCaseLogEvent: IUseCaseLogEvent? = null
    private var useCasePatchDevice: IUseCasePatchDevice? = null
    private var useCaseGetDevice: IUseCaseGetDevice? = null
    /**
     * Stored as given rather than wrapped in a use case; null unless addAppConfigRepo ran.
     */
    private var appConfigRepo: IRepositoryAppConfig? = null

    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDocksEditionView {
        useCaseGetDevice = UseCaseGetDevice(repo)
        useCasePatchDevice = UseCasePatchDevice(repo)
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDocksEditionView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun addAppConfigRepo(repo: IRepositoryAppConfig): IBuilderInteractorDocksEditionView {
        appConfigRepo = repo
        return this
    }

    override fun build(): IInteractorDocksEditionView {
        // These two checks can only fail together, because addDevicesRepo is the one place that
        // sets both fields.
        val getDeviceUC = checkNotNull(useCaseGetDevice) { "Get device use case must be configured before build()" }
        val patchDeviceUC = checkNotNull(useCasePatchDevice) { "Patch device use case must be configured before build()" }

        val interactorUTEDocksEdition: IInteractorUTEDocksEdition = InteractorUTEDocksEdition(useCaseLogEvent)

        return InteractorDocksEditionView(
            useCaseGetDevice = getDeviceUC,
            useCasePatchDevice = patchDeviceUC,
            editionTrackingInteractor = interactorUTEDocksEdition,
            appConfigRepo = appConfigRepo,
        )
    }
}
