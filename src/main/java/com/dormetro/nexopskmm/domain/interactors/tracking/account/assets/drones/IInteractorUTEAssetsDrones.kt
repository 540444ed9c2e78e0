/*
 * Contract for the drone list screen's analytics: one impression with the listed drones, API
 * errors, and taps or swipes on add, on a drone or on delete.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEAssetsDrones {
    fun logImpression(drones: List<EntityDrones.DroneTrackingItem>)
    fun logError(error: EntityNetworkError)
    fun logAddClickThrough()
    fun logDroneClickThrough(drone_id: Int, status: String?)
    fun logDeleteClickThrough(drone_id: Int, status: String?)
    fun logDeleteSwipeThrough(drone_id: Int, status: String?)
}
