/*
 * Loads one device by id for a drone detail screen, logs an impression with the raw device, and
 * returns it converted to a drone. Network errors are logged to the tracking interactor and
 * rethrown, and edit taps are forwarded to it as well. No state is kept between calls.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.IInteractorUTEDroneInfo
import com.dormetro.nexopskmm.domain.transformers.drones.toDrone
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevice
import kotlin.coroutines.cancellation.CancellationException

class InteractorDroneDetailsView (
    private val useCaseGetDevice: IUseCaseGetDevice,
    private val trackingInteractor: IInteractorUTEDroneInfo
) : IInteractorDroneDetailsView {

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun didBecomeActive() {
        super.didBecomeActive()
    }

    override suspend fun didBecomeInactive() {
        super.didBecomeInactive()
    }

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun getDroneDetails(request: EntityDevices.GetById.Request): EntityDrones.Drone {
        return try {
            val response: EntityDevices.GetById.Response = useCaseGetDevice(request)
            // The impression uses the unconverted device from the response and is logged before
            // toDrone runs.
            trackingInteractor.logImpression(response.device)
            response.toDrone()
        } catch (e: EntityNetworkError) {
            // Logging happens before the rethrow, so the caller still receives the original error.
            trackingInteractor.logError(e)
            throw e
        }

    }

    /**
     * The tracking item is passed through as given.
     */
    override fun editDroneTapped(drone: EntityDrones.DroneInfoTrackingItem) {
        trackingInteractor.logEditClickThrough(drone)
    }
}
