/*
 * Contract for drone edition analytics: an impression and a named click-through for one drone,
 * picture selection, API errors, and text validation failures whose network error is optional.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEDronesEdition {
    fun logImpression(drone: EntityDrones.DroneInfoTrackingItem)
    fun logClickThrough(action: String, drone: EntityDrones.DroneInfoTrackingItem)
    fun logSelectPicture()
    fun logError(error: EntityNetworkError)
    fun logTextValidationFail(error: EntityNetworkError?, message: String)
}
