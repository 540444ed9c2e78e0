/*
 * Builds the interactor for the accounts drones list. addDevicesRepo creates the get and delete
 * use cases, both sharing the same repository, and addEvent creates the log-event use case. The
 * add calls can come in any order. build throws if addDevicesRepo was never called. addEvent is
 * optional, and without it the drone tracker gets a null log-event use case. Each build call
 * creates a new tracker and interactor from the use cases set so far.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.IInteractorUTEAssetsDrones
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.InteractorUTEAssetsDrones
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseDeleteDevice
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevices
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseDeleteDevice
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseGetDevices
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorAccountsDronesView: IBuilderInteractorAccountsDronesView {

    private var useCaseGetDevices: IUseCaseGetDevices? = null
    private var useCaseDeleteDevice: IUseCaseDeleteDevice? = null
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    override fun addDevicesRepo(repo: IRepositoryDevices): IBuilderInteractorAccountsDronesView {
        useCaseGetDevices = UseCaseGetDevices(repo)
        useCaseDeleteDevice = UseCaseDeleteDevice(repo)
        return this
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountsDronesView {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun build(): IInteractorAccountsDronesView {
        // error() throws IllegalStateException, so a misconfigured builder fails at build time
        // rather than later.
        val getDevices = useCaseGetDevices
            ?: error("Get devices use case must be configured before build()")
        val deleteDevice = useCaseDeleteDevice
            ?: error("Delete device use case must be configured before build()")
        val droneTracker: IInteractorUTEAssetsDrones =
            InteractorUTEAssetsDrones(useCaseLogEvent)

        return InteractorAccountsDronesView(
            useCaseGetDevices = getDevices,
            useCaseDeleteDevice = deleteDevice,
            trackingInteractor = droneTracker
        )
    }
}
