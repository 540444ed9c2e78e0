/*
 * Emits analytics events for editing an existing group, each under the groups section and edition
 * screen. The impression, click-through and both select events all repeat the group's id, name and
 * color under a group key. The two select events differ only in their name target, color or
 * picture. hasTrackedFirstLoad keeps the impression to one per instance, while the rest fire on
 * every call, and nothing is sent when the use case is null.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

/**
 * Logs tracking events of the group edition screen.
 */
class InteractorUTEGroupEdition(private val useCaseLogEvent: IUseCaseLogEvent?) :
    IInteractorUTEGroupEdition {

    /**
     * The section matches the addition screen's, so only the screen string tells the two apart.
     */
    private companion object {
        private const val SCREEN = "edition"

        private const val SECTION = "groups"
    }

    /**
     * Only logImpression uses this flag; once set it stays set, so repeated impressions from the
     * same instance are dropped.
     */
    private var hasTrackedFirstLoad = false


    override fun logImpression(id: Int, name: String, color: String) {
        if (hasTrackedFirstLoad) {
            return
        }
        // Flipped before logging, so the suppression holds even when useCaseLogEvent is null.
        hasTrackedFirstLoad = true
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.IMPRESSION.value,
                "group" to mapOf(
                    "id" to id,
                    "name" to name,
                    "color" to color
                )
            )
        )
    }

    /**
     * The caller-supplied action fills the name key, and the group block matches the impression's.
     */
    override fun logClickThrough(action: String, id: Int, name: String, color: String) {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to action,
                "group" to mapOf(
                    "id" to id,
                    "name" to name,
                    "color" to color
                )
            )
        )

    }

    /**
     * Here the name key is fixed to the color target, while logClickThrough takes it from the
     * caller.
     */
    override fun logSelectGroupColor(id: Int, name: String, color: String) {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.SELECT.value,
                "name" to TrackingTarget.COLOR.value,
                "group" to mapOf(
                    "id" to id,
                    "name" to name,
                    "color" to color
                )
            )
        )
    }

    /**
     * The payload is the same as logSelectGroupColor except that the name key is the picture
     * target.
     */
    override fun logSelectPicture(id: Int, name: String, color: String) {
        useCaseLogEvent?.invoke(
            SECTION, SCREEN,
            mapOf(
                "action" to TrackingAction.SELECT.value,
                "name" to TrackingTarget.PICTURE.value,
                "group" to mapOf(
                    "id" to id,
                    "name" to name,
                    "color" to color
                )
            )
        )
    }

    /**
     * Error events omit the action and group keys; null status code and request id are logged as 0
     * and an empty string.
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
