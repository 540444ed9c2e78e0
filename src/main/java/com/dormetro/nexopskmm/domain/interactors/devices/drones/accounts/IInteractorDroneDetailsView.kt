/*
 * Contract for the drone details interactor. It loads one drone by device id and tracks taps on
 * edit.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorDroneDetailsView : InteractorViewLifeCycleProtocol<Unit> {
    /**
     * Declares network and cancellation errors so they reach native callers as errors.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getDroneDetails(request: EntityDevices.GetById.Request): EntityDrones.Drone
    fun editDroneTapped(drone: EntityDrones.DroneInfoTrackingItem)
}
