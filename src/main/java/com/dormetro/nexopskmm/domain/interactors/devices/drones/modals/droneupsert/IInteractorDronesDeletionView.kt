/*
 * Declares the drone deletion interactor: one tracking notification when the deletion alert
 * appears, one when an action is chosen, and a suspend deleteDrone call.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorDronesDeletionView : InteractorViewLifeCycleProtocol<Unit> {
    fun onDeletionAlertShown(drone: EntityDrones.DroneTrackingItem)
    fun onDeletionActionSelected(action: String, drone: EntityDrones.DroneInfoTrackingItem)

    /**
     * Returns nothing, so success is the absence of a thrown EntityNetworkError or
     * CancellationException.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun deleteDrone(request: EntityDevices.Delete.Request)
}
