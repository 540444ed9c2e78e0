/*
 * Turns dock edition screen events into analytics calls: each method builds key-value pairs and
 * hands them, as one map, to the log-event use case under "docks" and "edition". A null use case
 * makes every method do nothing, and the instance keeps one flag so that only its first impression
 * is sent.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEDocksEdition(private val useCaseLogEvent: IUseCaseLogEvent?) : IInteractorUTEDocksEdition {
    /**
     * The first logImpression sets this even when there is no use case, so another impression
     * needs a new instance.
     */
    private var hasTrackedFirstLoad = false

    /**
     * toMap keeps the last pair of a repeated key, so each key should appear once per call.
     */
    private fun IUseCaseLogEvent.trackDocksEdition(vararg parameters: Pair<String, Any?>) {
        invoke("docks", "edition", parameters.toMap())
    }

    override fun logImpression(dockId: Int, name: String, serial: String, status: String) {
        if (!hasTrackedFirstLoad) {
            hasTrackedFirstLoad = true
            useCaseLogEvent?.trackDocksEdition(
                "action" to TrackingAction.IMPRESSION.value,
                "dock" to mapOf("id" to dockId, "name" to name, "serial_number" to serial, "status" to status)
            )
        }
    }

    override fun logClickThrough(action: UserModalAction, dockId: Int, name: String, serial: String, status: String) {
        useCaseLogEvent?.trackDocksEdition(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to action.value,
            "dock" to mapOf("id" to dockId, "name" to name, "serial_number" to serial, "status" to status)
        )
    }

    /**
     * A missing status code goes out as 0 and a missing request id as an empty string, so both
     * keys are always present.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackDocksEdition(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }

    /**
     * The status code and request id are added only when a network error came with the failure;
     * the message and the error type are sent in every case.
     */
    override fun logTextValidationFail(error: EntityNetworkError?, message: String) {
        val args: List<Pair<String, Any>> = buildList {
            error?.let {
                add("status_code" to (it.statusCode ?: 0))
                add("request_id" to (it.requestId ?: ""))
            }
            add("message" to message)
            add("error" to TrackingError.TEXT_VALIDATION_FAIL.value)
        }
        // The list is spread back into varargs so it can use the same helper as the other methods.
        useCaseLogEvent?.trackDocksEdition(*args.toTypedArray())
    }

    override fun logSelectPicture() {
        useCaseLogEvent?.trackDocksEdition(
            "action" to TrackingAction.SELECT.value,
            "name" to TrackingTarget.PICTURE.value
        )
    }
}
