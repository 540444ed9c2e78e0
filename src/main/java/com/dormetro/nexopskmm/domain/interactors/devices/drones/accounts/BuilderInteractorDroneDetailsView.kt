/*
 * Builds the interactor for the drone details view. addDevicesRepo supplies the get-device use
 * case, which build requires, and throws without it. addEvent is optional, and if it is skipped
 * the info tracker is created with a null log-event use case. The add calls can be chained in any
 * order, and every build call creates a new tracker and interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.IInteractorUTEDroneInfo
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.InteractorUTEDroneInfo
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseGetDevice
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorDroneDetailsView : IBuilderInteractorDroneDetailsView {

    private var useCaseGetDevice: IUseCaseGetDevice? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorDroneDetailsView {
        useCaseGetDevice = UseCaseGetDevice(repo)
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorDroneDetailsView{
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun build(): IInteractorDroneDetailsView {
        val getDevice = useCaseGetDevice
            ?: error("Get device use case must be configured before build()")
        val droneInfoTracker: IInteractorUTEDroneInfo =
            InteractorUTEDroneInfo(useCaseLogEvent)
        return InteractorDroneDetailsView(
            useCaseGetDevice = getDevice,
            trackingInteractor = droneInfoTracker
        )
    }
}
