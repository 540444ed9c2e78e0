/*
 * Sends analytics events for the delete-dock modal through an optional log-event use case, with
 * fixed leading arguments set by a private extension. It keeps no state, so the impression goes
 * out on every call, and both the impression and button taps carry the dock's id and status.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEDocksDeletion(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEDocksDeletion {
    private fun IUseCaseLogEvent.trackDocksDeletion(vararg parameters: Pair<String, Any>) {
        invoke("docks", "deletion", parameters.toMap())
    }

    override fun logImpression(id: Int, status: String) {
        useCaseLogEvent?.trackDocksDeletion(
            "action" to TrackingAction.IMPRESSION.value,
            "dock" to mapOf("id" to id, "status" to status)
        )
    }

    override fun logClickThrough(
        action: UserModalAction,
        id: Int,
        status: String
    ) {
        useCaseLogEvent?.trackDocksDeletion(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to action.value,
            "dock" to mapOf("id" to id, "status" to status)
        )
    }

    /**
     * Carries no action key; a null status code and request id become 0 and an empty string
     * because pair values must be non-null.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackDocksDeletion(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }
}
