/*
 * Reports tracking events for deleting a drone: an impression with the drone's id and status, a
 * click-through with its full details, and API errors. Each call builds pairs and hands them
 * through trackDronesDeletion to the use case as "drones"/"deletion". A null use case makes every
 * method a no-op. There is no once-only flag here, so each impression call logs.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEDronesDeletion(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEDronesDeletion {

    override fun logImpression(drone: EntityDrones.DroneTrackingItem) {
        useCaseLogEvent?.let {
            trackDronesDeletion(
                tracker = it,
                "action" to TrackingAction.IMPRESSION.value,
                "drone" to mapOf("id" to drone.id, "status" to (drone.status ?: ""))
            )
        }
    }

    override fun logClickThrough(
        action: String,
        drone: EntityDrones.DroneInfoTrackingItem
    ) {
        useCaseLogEvent?.let {
            trackDronesDeletion(
                tracker = it,
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to action,
                "drone" to mapOf(
                    "id" to drone.id,
                    "status" to drone.status,
                    "name" to drone.name,
                    "serial_number" to drone.serial
                )
            )
        }
    }

    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.let {
            trackDronesDeletion(
                tracker = it,
                "status_code" to (error.statusCode ?: 0),
                "request_id" to (error.requestId ?: ""),
                "message" to error.message,
                "error" to TrackingError.API.value
            )
        }
    }

    private fun trackDronesDeletion(tracker: IUseCaseLogEvent, vararg parameters: Pair<String, Any?>) {
        tracker("drones", "deletion", parameters.toMap())
    }
}
