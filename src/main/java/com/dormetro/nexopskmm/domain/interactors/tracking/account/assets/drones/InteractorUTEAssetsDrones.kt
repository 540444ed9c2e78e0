/*
 * Sends drone list analytics to the log-event use case under "assets" and "drones", and each
 * method builds its own pairs. Impressions go out once per instance, and a null use case silences
 * every method while the flag still flips. Taps on a drone, on add and on delete are
 * click-throughs, and a swipe to delete uses the swipe action with the same delete target.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEAssetsDrones(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEAssetsDrones {
    /**
     * Guards logImpression, so later reloads of the list on the same instance send nothing.
     */
    private var hasTrackedFirstLoad = false

    private fun IUseCaseLogEvent.trackAssetsDrones(vararg parameters: Pair<String, Any?>) {
        invoke("assets", "drones", parameters.toMap())
    }

    override fun logImpression(drones: List<EntityDrones.DroneTrackingItem>) {
        if (!hasTrackedFirstLoad) {
            hasTrackedFirstLoad = true
            // Each drone is reduced to its id and status; for drones 4 and 7 the value is a list
            // of two maps, {id=4, status=…} and {id=7, status=…}. An empty list still sends an
            // impression, with an empty list.
            useCaseLogEvent?.trackAssetsDrones(
                "action" to TrackingAction.IMPRESSION.value,
                "drones" to drones.map { mapOf("id" to it.id, "status" to it.status) }
            )
        }
    }

    /**
     * A null status code and a null request id are sent as 0 and an empty string.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackAssetsDrones(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }

    override fun logAddClickThrough() {
        useCaseLogEvent?.trackAssetsDrones(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to TrackingTarget.ADD.value
        )
    }

    /**
     * A tap on a drone row sends no name key, unlike the add and delete taps.
     */
    override fun logDroneClickThrough(drone_id: Int, status: String?) {
        useCaseLogEvent?.trackAssetsDrones(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "drone" to mapOf("id" to drone_id, "status" to status)
        )
    }

    override fun logDeleteClickThrough(drone_id: Int, status: String?) {
        useCaseLogEvent?.trackAssetsDrones(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to TrackingTarget.DELETE.value,
            "drone" to mapOf("id" to drone_id, "status" to status)
        )
    }

    /**
     * The payload matches logDeleteClickThrough except for the action, which tells a swipe from a
     * tap.
     */
    override fun logDeleteSwipeThrough(drone_id: Int, status: String?) {
        useCaseLogEvent?.trackAssetsDrones(
            "action" to TrackingAction.SWIPE_THROUGH.value,
            "name" to TrackingTarget.DELETE.value,
            "drone" to mapOf("id" to drone_id, "status" to status)
        )
    }
}
