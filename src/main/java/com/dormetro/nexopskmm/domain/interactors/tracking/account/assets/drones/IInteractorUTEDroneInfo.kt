/*
 * Contract for drone detail analytics: an impression built from the device, API errors, and the
 * tap on edit with the drone's tracking fields.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDevice
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEDroneInfo {
    fun logImpression(device: EntityDevice)
    fun logError(error: EntityNetworkError)
    fun logEditClickThrough(drone: EntityDrones.DroneInfoTrackingItem)
}
