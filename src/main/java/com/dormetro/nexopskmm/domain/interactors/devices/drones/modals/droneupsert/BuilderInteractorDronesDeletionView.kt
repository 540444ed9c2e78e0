/*
 * Assembles an IInteractorDronesDeletionView. addDevicesRepo and addEvent each wrap their
 * repository in a use case, keep it in a field and return the same builder for chaining. build()
 * then passes those fields to InteractorDronesDeletionView, so the add calls must come before
 * build() to take effect.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.InteractorUTEDronesDeletion
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseDeleteDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseDeleteDevice
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorDronesDeletionView : IBuilderInteractorDronesDeletionView {
    private var useCaseDeleteDevice: IUseCaseDeleteDevice? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDronesDeletionView = apply {
        useCaseDeleteDevice = UseCaseDeleteDevice(repo)
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDronesDeletionView = apply {
        useCaseLogEvent = UseCaseLogEvent(repo)
    }

    /**
     * Throws IllegalStateException if addDevicesRepo was never called. A missing addEvent is not
     * checked, and the null use case goes to InteractorUTEDronesDeletion.
     */
    override fun build(): IInteractorDronesDeletionView = InteractorDronesDeletionView(
        checkNotNull(useCaseDeleteDevice) { "Delete device use case must be configured before build()" },
        InteractorUTEDronesDeletion(useCaseLogEvent),
    )
}
