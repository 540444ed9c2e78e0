/*
 * Contract for add-drone analytics: an impression, a named click-through with an optional drone,
 * API errors, and text validation failures that may have no network error.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEDronesAddition {
    fun logImpression()
    fun logClickThrough(action: String, drone: EntityDrones.DroneAdditionTrackingItem?)
    fun logError(error: EntityNetworkError)
    fun logTextValidationFail(fail: EntityNetworkError?, errorMessage: String)
}
