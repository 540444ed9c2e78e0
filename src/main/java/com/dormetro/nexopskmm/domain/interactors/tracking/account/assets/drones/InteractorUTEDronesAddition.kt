/*
 * Sends tracking events for the drone addition flow. Each event goes through trackDronesAddition
 * to the injected log-event use case under "drones" and "addition". The public methods build
 * key/value pairs for impressions, click-throughs, API errors and text validation failures, and do
 * nothing when the use case is null. The only state is a flag that limits impressions to one per
 * instance.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEDronesAddition(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEDronesAddition {

    /**
     * Never reset, so a second logImpression call on the same instance logs nothing.
     */
    private var hasTrackedFirstLoad: Boolean = false

    override fun logImpression() {
        if (hasTrackedFirstLoad) return

        // Set before the use case null check, so an instance built with a null use case also marks
        // its impression as done.
        hasTrackedFirstLoad = true

        useCaseLogEvent?.let {
            trackDronesAddition(
                tracker = it,
                "action" to TrackingAction.IMPRESSION.value
            )
        }
    }

    override fun logClickThrough(
        action: String,
        drone: EntityDrones.DroneAdditionTrackingItem?
    ) {
        useCaseLogEvent?.let { tracker ->
            val params = mutableListOf<Pair<String, Any>>().apply {
                add("action" to TrackingAction.CLICK_THROUGH.value)
                add("name" to action)
                // When drone is null the "drone" key is left out rather than sent as null;
                // otherwise it holds a nested map of name and serial number.
                drone?.let { add("drone" to mapOf("name" to it.name, "serial_number" to it.serial)) }
            }

            trackDronesAddition(tracker = tracker, *params.toTypedArray())
        }
    }

    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.let {
            trackDronesAddition(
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
                error?.let {
                    // Status code and request id are sent only when a network error comes with the
                    // failure. A missing status code becomes 0 and a missing request id becomes an
                    // empty string, as in logError.
                    add("status_code" to (it.statusCode ?: 0))
                    add("request_id" to (it.requestId ?: ""))
                }
                add("message" to message)
                add("error" to TrackingError.TEXT_VALIDATION_FAIL.value)
            }

            trackDronesAddition(tracker = tracker, *params.toTypedArray())
        }
    }

    private fun trackDronesAddition(tracker: IUseCaseLogEvent, vararg parameters: Pair<String, Any?>) {
        // toMap keeps the last value if a key repeats.
        tracker("drones", "addition", parameters.toMap())
    }

}
