/*
 * Logs analytics for the screen that adds members to a group, tagging events with the "groups"
 * section and "members_addition" screen. Impressions fire once per instance, guarded by a flag.
 * Selections and click-throughs send the group as an id and name map plus the chosen member ids,
 * and errors send the network error fields. A null use case turns every method into a no-op.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEGroupsMembersAddition (
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEGroupsMembersAddition {

    private companion object {
        const val SECTION = "groups"
        const val SCREEN = "members_addition"
    }

    /**
     * Set on the first logImpression and never reset, so one instance reports a single impression,
     * and tracking a new load needs a new instance.
     */
    private var hasTrackedFirstLoad = false

    override fun logImpression(group: EntityGroups.InfoTrackingItem) {
        // The flag is set before the use case is called, so later calls return here even if the
        // first call logged nothing because the use case is null.
        if (hasTrackedFirstLoad) return
        hasTrackedFirstLoad = true

        useCaseLogEvent?.invoke(
            section = SECTION,
            screen = SCREEN,
            parameters = mapOf(
                "action" to TrackingAction.IMPRESSION.value,
                "group" to mapOf(
                    "id" to group.id,
                    "name" to group.name
                )
            )
        )
    }

    /**
     * Each member id becomes its own single-key map, so ids [4, 9] are sent as [{"id": 4}, {"id":
     * 9}], and an empty list sends an empty "members" list.
     */
    override fun logSelectMember(group: EntityGroups.InfoTrackingItem, members: List<Int>) {
        useCaseLogEvent?.invoke(
            section = SECTION,
            screen = SCREEN,
            parameters = mapOf(
                "action" to TrackingAction.SELECT.value,
                "group" to mapOf(
                    "id" to group.id,
                    "name" to group.name
                ),
                "members" to members.map { memberId -> mapOf("id" to memberId) }
            )
        )
    }

    /**
     * The event carries the same group and members shape as logSelectMember, with the
     * click-through action type and the caller's action name added.
     */
    override fun logClickThrough(action: String, group: EntityGroups.InfoTrackingItem, members: List<Int>) {
        useCaseLogEvent?.invoke(
            section = SECTION,
            screen = SCREEN,
            parameters = mapOf(
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to action,
                "group" to mapOf(
                    "id" to group.id,
                    "name" to group.name
                ),
                "members" to members.map { memberId -> mapOf("id" to memberId) }
            )
        )
    }

    /**
     * Absent status code and request id fall back to 0 and an empty string, so the keys are always
     * sent.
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
