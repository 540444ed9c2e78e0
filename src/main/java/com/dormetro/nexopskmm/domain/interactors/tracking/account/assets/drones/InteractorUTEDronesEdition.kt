/*
 * Logs tracking events for the drone edition screen: one impression, click-throughs, picture
 * selection, API errors and text validation failures. Each public method builds key/value pairs
 * and passes them through trackDronesEdition to the injected use case under "drones" and
 * "edition". Every method does nothing when the use case is null. A flag kept across calls makes
 * logImpression fire at most once per instance.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEDronesEdition(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEDronesEdition {

    /**
     * Never reset, so a later impression on the same instance is dropped even when it carries a
     * different drone.
     */
    private var hasTrackedFirstLoad = false

    override fun logImpression(drone: EntityDrones.DroneInfoTrackingItem) {
        if (hasTrackedFirstLoad) return

        // Set before the use case null check, so the flag flips even when no use case was given.
        hasTrackedFirstLoad = true

        useCaseLogEvent?.let {
            trackDronesEdition(
                tracker = it,
                "action" to TrackingAction.IMPRESSION.value,
                "drone" to mapOf(
                    "id" to drone.id,
                    "status" to drone.status,
                    "name" to drone.name,
                    "serial_number" to drone.serial)
            )
        }
    }

    override fun logClickThrough(
        action: String,
        drone: EntityDrones.DroneInfoTrackingItem
    ) {
        useCaseLogEvent?.let {
            trackDronesEdition(
                tracker = it,
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to action,
                "drone" to mapOf(
                    "id" to drone.id,
                    "name" to drone.name,
                    "status" to drone.status,
                    "serial_number" to drone.serial)
            )
        }
    }

    override fun logSelectPicture() {
        useCaseLogEvent?.let {
            trackDronesEdition(
                tracker = it,
                "action" to TrackingAction.SELECT.value,
                "name" to TrackingTarget.PICTURE.value
            )
        }
    }

    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.let {
            trackDronesEdition(
                tracker = it,
                "status_code" to (error.statusCode ?: 0),
                "request_id" to (error.requestId ?: ""),
                "message" to error.message,
                "error" to TrackingError.API.value
            )
        }
    }

    override fun logTextValidationFail(
        error: EntityNetworkError?,
        message: String
    ) {
        useCaseLogEvent?.let { tracker ->
            val params = mutableListOf<Pair<String, Any>>().apply {
                // Without a network error, only the message and the text-validation error marker
                // are sent. With one, a missing status code becomes 0 and a missing request id
                // becomes an empty string.
                error?.let {
                    add("status_code" to (it.statusCode ?: 0))
                    add("request_id" to (it.requestId ?: ""))
                }
                add("message" to message)
                add("error" to TrackingError.TEXT_VALIDATION_FAIL.value)
            }

            trackDronesEdition(tracker = tracker, *params.toTypedArray())
        }
    }

    private fun trackDronesEdition(tracker: IUseCaseLogEvent, vararg parameters: Pair<String, Any?>) {
        // Every event from this class passes through here, so category and subject stay fixed as
        // "drones" and "edition".
        tracker("drones", "edition", parameters.toMap())
    }

}
