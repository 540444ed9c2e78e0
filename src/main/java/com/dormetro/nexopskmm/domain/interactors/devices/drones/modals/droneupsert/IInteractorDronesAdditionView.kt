/*
 * Declares what the drone addition screen calls on its interactor: plain notifications when the
 * screen is shown or an action is picked, and suspend calls to validate input and create a drone.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorDronesAdditionView : InteractorViewLifeCycleProtocol<Unit> {
    fun onAdditionScreenShown()
    fun onAdditionActionSelected(action: String, drone: EntityDrones.DroneAdditionTrackingItem? = null)

    @Throws(CancellationException::class)
    suspend fun validateName(name: String): String?

    @Throws(CancellationException::class)
    suspend fun validateSerial(serial: String): String?

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun createDrone(params: EntityDevices.UpsertParams): EntityDrones.Drone
}
