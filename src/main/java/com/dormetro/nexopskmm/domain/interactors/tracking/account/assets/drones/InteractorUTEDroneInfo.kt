/*
 * Sends drone detail analytics under "drone" and "info". Unlike the list and dock edition
 * interactors it keeps no flag, so every logImpression call sends an event. A null use case makes
 * each method do nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDevice
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEDroneInfo(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEDroneInfo {
    private fun IUseCaseLogEvent.trackDroneInfo(vararg parameters: Pair<String, Any?>) {
        invoke("drone", "info", parameters.toMap())
    }

    /**
     * The drone map is built from the device entity, and its serial goes out under serial_number.
     */
    override fun logImpression(device: EntityDevice) {
        useCaseLogEvent?.trackDroneInfo(
            "action" to TrackingAction.IMPRESSION.value,
            "drone" to mapOf("id" to device.id, "name" to device.name, "status" to device.status, "serial_number" to device.serial)
        )
    }

    /**
     * A missing status code and a missing request id are sent as 0 and an empty string.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackDroneInfo(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }

    /**
     * This has the same keys as the impression's drone map, but the values come from the tracking
     * item and the event carries the edit target.
     */
    override fun logEditClickThrough(drone: EntityDrones.DroneInfoTrackingItem) {
        useCaseLogEvent?.trackDroneInfo(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to TrackingTarget.EDIT.value,
            "drone" to mapOf("id" to drone.id, "name" to drone.name, "status" to drone.status, "serial_number" to drone.serial)
        )
    }
}
