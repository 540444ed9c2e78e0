/*
 * Builds analytics payloads for the account groups list and hands each one, with the account
 * section and groups screen, to an optional log-event use case. Each method sends its own payload,
 * except that the impression is limited to one send per instance by the hasTrackedFirstLoad flag.
 * When the use case is null, every call sends nothing, but the impression flag still flips.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

/**
 * Logs tracking events of the groups screen in the account section.
 */
class InteractorUTEAccountGroups(private val useCaseLogEvent: IUseCaseLogEvent?) :
    IInteractorUTEAccountGroups {

    /**
     * Every event from this class carries these two strings, passed section first and then screen.
     */
    private companion object {
        private const val SCREEN = "groups"
        private const val SECTION = "account"
    }

    /**
     * Set by the first impression and never reset here, so only a new instance can log the
     * impression again.
     */
    private var hasTrackedFirstLoad = false

    override fun logImpression(groups: List<EntityGroupDetail>) {
        if (hasTrackedFirstLoad) {
            return
        }
        // Set before the call, so later impressions stay suppressed even if useCaseLogEvent is
        // null.
        hasTrackedFirstLoad = true
        // Each group becomes a small map, and a null membersCount is logged as 0; for example,
        // groups with 3 members and with null give 3 and 0.
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.IMPRESSION.value,
                "groups" to groups.map { group ->
                    mapOf(
                        "id" to group.id,
                        "name" to group.name,
                        "members_count" to (group.membersCount ?: 0)
                    )
                }
            )
        )
    }

    override fun logAddGroupClickThrough() {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to TrackingTarget.ADD.value
            )
        )
    }

    /**
     * Unlike logImpression, the member count arrives non-null, and one group is nested under a
     * single group key.
     */
    override fun logSelectGroup(id: Int, name: String, membersCount: Int) {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.SELECT.value,
                "group" to mapOf(
                    "id" to id,
                    "name" to name,
                    "members_count" to membersCount
                )
            )
        )
    }

    /**
     * Error events carry no action key; a missing status code becomes 0 and a missing request id
     * becomes an empty string, so both keys are always present.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "status_code" to (error.statusCode ?: 0),
                "request_id" to (error.requestId ?: ""),
                "message" to error.message,
                "error" to TrackingError.API.value
            )
        )
    }
}
