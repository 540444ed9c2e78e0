/*
 * Backs the drone deletion alert by deleting a device through the delete use case and reporting
 * alert impressions and action clicks to the tracking interactor. A failed delete is logged as an
 * error and then rethrown, so both the tracking and the caller see it.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.IInteractorUTEDronesDeletion
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseDeleteDevice
import java.util.concurrent.CancellationException

class InteractorDronesDeletionView(
    private val useCaseDeleteDevice: IUseCaseDeleteDevice,
    private val deletionTrackingInteractor: IInteractorUTEDronesDeletion,
) : IInteractorDronesDeletionView {

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun didBecomeActive() { super.didBecomeActive() }

    override suspend fun didBecomeInactive() { super.didBecomeInactive() }

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun deleteDrone(request: EntityDevices.Delete.Request) {
        try {
            useCaseDeleteDevice(request)
        } catch (e: EntityNetworkError) {
            deletionTrackingInteractor.logError(e)
            // Rethrowing after logging keeps the failed delete visible to the caller, so it is not
            // treated as a success.
            throw e
        }
    }

    override fun onDeletionAlertShown(drone: EntityDrones.DroneTrackingItem) = deletionTrackingInteractor.logImpression(drone)

    override fun onDeletionActionSelected(action: String, drone: EntityDrones.DroneInfoTrackingItem) {
        deletionTrackingInteractor.logClickThrough(action, drone)
    }
}
