/*
 * Sends analytics events for the add-dock flow through an optional log-event use case, with fixed
 * leading arguments set by a private extension. The impression goes out once per instance; taps,
 * API errors and validation failures go out on every call. Taps report which modal button was
 * pressed along with the entered dock name, dock serial and drone serial.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEDocksAddition(private val useCaseLogEvent: IUseCaseLogEvent?) : IInteractorUTEDocksAddition {
    /**
     * Set before the send, so a null use case still uses up the single impression.
     */
    private var hasTrackedFirstLoad = false

    private fun IUseCaseLogEvent.trackDocksAddition(vararg parameters: Pair<String, Any>) {
        invoke("docks", "addition", parameters.toMap())
    }

    override fun logImpression() {
        if (!hasTrackedFirstLoad) {
            hasTrackedFirstLoad = true
            useCaseLogEvent?.trackDocksAddition(
                "action" to TrackingAction.IMPRESSION.value
            )
        }
    }

    override fun logClickThrough(
        action: UserModalAction,
        dockName: String,
        dockSerial: String,
        droneSerial: String
    ) {
        useCaseLogEvent?.trackDocksAddition(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to action.value,
            "dock" to mapOf("name" to dockName, "serial_number" to dockSerial, "drone" to mapOf("serial_number" to droneSerial))
        )
    }

    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackDocksAddition(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }

    /**
     * With a present error the event has four keys, status code, request id, message and the
     * validation error tag; with a null error it has only the last two.
     */
    override fun logTextValidationFail(error: EntityNetworkError?, message: String) {
        // Error details are only included when a network error is present
        val args: List<Pair<String, Any>> = buildList {
            error?.let {
                add("status_code" to (it.statusCode ?: 0))
                add("request_id" to (it.requestId ?: ""))
            }
            add("message" to message)
            add("error" to TrackingError.TEXT_VALIDATION_FAIL.value)
        }
        // The list is spread back into the vararg so the same extension builds the map.
        useCaseLogEvent?.trackDocksAddition(*args.toTypedArray())
    }
}
