/*
 * Declares the drone edition interactor: notifications for the screen being shown, an action
 * chosen and a picture selected, plus suspend calls to validate a name, fetch a drone's details
 * and update it.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorDronesEditionView : InteractorViewLifeCycleProtocol<Unit> {
    fun onEditionScreenShown(drone: EntityDrones.DroneInfoTrackingItem)
    fun onEditionActionSelected(action: String, drone: EntityDrones.DroneInfoTrackingItem)
    fun onEditionPictureSelected()

    @Throws(CancellationException::class)
    suspend fun validateName(name: String): String?

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getDroneDetails(request: EntityDevices.GetById.Request): EntityDrones.Drone

    /**
     * Takes the id separately from the upsert parameters and returns the updated drone. Network
     * failures arrive as EntityNetworkError.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun updateDrone(id: Int, params: EntityDevices.UpsertParams): EntityDrones.Drone
}
