/*
 * Contract for drone deletion analytics: an impression for one drone, a named click-through and
 * API errors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEDronesDeletion {
    fun logImpression(drone: EntityDrones.DroneTrackingItem)
    fun logClickThrough(action: String, drone: EntityDrones.DroneInfoTrackingItem)
    fun logError(error: EntityNetworkError)
}
