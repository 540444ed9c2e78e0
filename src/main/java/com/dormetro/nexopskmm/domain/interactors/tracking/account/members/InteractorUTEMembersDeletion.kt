/*
 * Logs analytics for the member deletion screen, tagging each event with the "members" section and
 * "deletion" screen from the companion object. Impressions carry only the action, click-throughs
 * add the given action as "name", and errors send the status code, request id and message, with
 * defaults for absent values. Unlike the member addition tracker, impressions are not
 * deduplicated, so each call sends one event. A null use case makes every call a no-op.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.members

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEMembersDeletion (
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEMembersDeletion {

    override fun logImpression() {
        useCaseLogEvent?.invoke(
            section = SECTION,
            screen = SCREEN,
            parameters = mapOf(
                "action" to TrackingAction.IMPRESSION.value
            )
        )
    }

    override fun logClickThrough(action: String) {
        useCaseLogEvent?.invoke(
            section = SECTION,
            screen = SCREEN,
            parameters = mapOf(
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to action
            )
        )
    }

    /**
     * A missing status code becomes 0 and a missing request id an empty string, so every error
     * event has the same keys.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.invoke(
            section = SECTION,
            screen = SCREEN,
            parameters = mapOf(
                "status_code" to (error.statusCode ?: 0),
                "request_id" to (error.requestId ?: ""),
                "message" to error.message,
                "error" to TrackingError.API.value
            )
        )
    }

    private companion object {
        const val SECTION = "members"
        const val SCREEN = "deletion"
    }
}
