/*
 * Sends analytics events for the group deletion screen through an optional log-event use case,
 * tagging each one with the fixed section and screen pair from the companion object. Impressions
 * and click-throughs carry the group id and name as a nested map, while errors carry the network
 * error fields. When the injected use case is null, every method does nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEGroupsDeletion (
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEGroupsDeletion {

    private companion object {
        const val SECTION = "groups"
        const val SCREEN = "deletion"
    }

    override fun logImpression(id: Int, name: String) {
        useCaseLogEvent?.invoke(
            section = SECTION,
            screen = SCREEN,
            parameters = mapOf(
                "action" to TrackingAction.IMPRESSION.value,
                "group" to mapOf(
                    "id" to id,
                    "name" to name
                )
            )
        )
    }

    /**
     * The action argument goes under "name" next to the nested group map, which reuses the "name"
     * key for the group's own name, so the two are told apart only by nesting.
     */
    override fun logClickThrough(action: String, id: Int, name: String) {
        useCaseLogEvent?.invoke(
            section = SECTION,
            screen = SCREEN,
            parameters = mapOf(
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to action,
                "group" to mapOf(
                    "id" to id,
                    "name" to name
                )
            )
        )
    }

    /**
     * A missing status code or request id is replaced by a default, so both keys are always
     * present in the event.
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
}
