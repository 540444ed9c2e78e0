/*
 * Fluent builder for the dock-deletion interactor. addDevicesRepo wraps the devices repository in
 * a UseCaseDeleteDevice, addEvent wraps the tracking-events repository in a UseCaseLogEvent, and
 * build() combines them into an InteractorDocksDeletionView. Unlike the addition and edition
 * builders, it takes no app-config repository.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.IInteractorUTEDocksDeletion
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEDocksDeletion
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseDeleteDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseDeleteDevice
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorDocksDeletionView: IBuilderInteractorDocksDeletionView {

    /**
     * Optional; null unless addEvent ran, and passed unchanged into InteractorUTEDocksDeletion.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null
    private var useCaseDeleteDevice: IUseCaseDeleteDevice? = null

    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDocksDeletionView {
        useCaseDeleteDevice = UseCaseDeleteDevice(repo)
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDocksDeletionView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun build(): IInteractorDocksDeletionView {
        // Fails fast with IllegalStateException when addDevicesRepo was not called before build().
        val deleteDeviceUC      = checkNotNull(useCaseDeleteDevice) { "Delete device use case must be configured before build()" }
        val interactorUTEDocksDeletion: IInteractorUTEDocksDeletion = InteractorUTEDocksDeletion(useCaseLogEvent)

        return InteractorDocksDeletionView(
            useCaseDeleteDevice = deleteDeviceUC,
            deletionTrackingInteractor= interactorUTEDocksDeletion,
        )
    }
}
