/*
 * Emits analytics events for creating a new group, under the groups section and addition screen.
 * Because the group does not exist yet, no id is logged, and name and color may be null.
 * logClickThrough leaves the group block out when there is no name, while the two select events
 * log missing values as empty strings. The impression is limited to one per instance by
 * hasTrackedFirstLoad, and a null use case makes every call send nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

/**
 * Logs tracking events of the group addition screen.
 */
class InteractorUTEGroupsAddition(private val useCaseLogEvent: IUseCaseLogEvent?) :
    IInteractorUTEGroupsAddition {

    private companion object {
        private const val SCREEN = "addition"

        private const val SECTION = "groups"
    }

    private var hasTrackedFirstLoad = false

    /**
     * Only the action key is sent, since there is no group data to report before creation.
     */
    override fun logImpression() {
        if (hasTrackedFirstLoad) {
            return
        }
        // Set before the call, so a null use case still blocks later impressions.
        hasTrackedFirstLoad = true
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.IMPRESSION.value,
            )
        )
    }

    override fun logClickThrough(action: String, name: String?, color: String?) {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            buildMap<String, Any> {
                // With a null name the map ends up with just the action and name keys; when a
                // group map is added, a null color stays null inside it, unlike in the select
                // events.
                put("action", TrackingAction.CLICK_THROUGH.value)
                // This key holds the clicked target, not the group's name, which goes inside the
                // group map.
                put("name", action)
                // The group is only reported once it has a name
                name?.let { put("group", mapOf("name" to it, "color" to color)) }
            }
        )

    }

    /**
     * Both fields fall back to empty strings, so the group map is always sent; a null name with
     * color red gives name "" and color red.
     */
    override fun logSelectGroupColor(name: String?, color: String?) {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.SELECT.value,
                "name" to TrackingTarget.COLOR.value,
                "group" to mapOf(
                    "name" to (name ?: ""),
                    "color" to (color ?: "")
                )
            )
        )
    }

    /**
     * The payload is the same as logSelectGroupColor except that the name key is the picture
     * target.
     */
    override fun logSelectPicture(name: String?, color: String?) {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.SELECT.value,
                "name" to TrackingTarget.PICTURE.value,
                "group" to mapOf(
                    "name" to (name ?: ""),
                    "color" to (color ?: "")
                )
            )
        )
    }

    /**
     * Error events carry no action or group; a null status code becomes 0 and a null request id
     * becomes an empty string.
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
