/*
 * Sends analytics events for the docks list through an optional log-event use case, and each call
 * does nothing when that use case is null. Two private extensions fix the first two arguments, one
 * pair for the list and another for provisioning status, and turn the given pairs into the event
 * map. Only the impression is guarded, so it goes out at most once per instance.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEAssetsDocks(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEAssetsDocks {
    /**
     * Set before the send, so a null use case still uses up the single impression.
     */
    private var hasTrackedFirstLoad = false

    private fun IUseCaseLogEvent.trackAssetsDocks(vararg parameters: Pair<String, Any>) {
        invoke("assets", "docks", parameters.toMap())
    }

    /**
     * Uses its own pair of leading arguments, so the status event is logged apart from the docks
     * list events; the screen key records where the status was fetched.
     */
    private fun IUseCaseLogEvent.trackProvisioningStatus(vararg parameters: Pair<String, Any>) {
        invoke("provisioning", "status", parameters.toMap())
    }

    /**
     * Sends one entry per dock; for two docks the docks value is a list of two maps, each holding
     * id and status, and an empty list is still sent once.
     */
    override fun logImpression(docks: List<EntityDocks.Dock>) {
        if (!hasTrackedFirstLoad) {
            hasTrackedFirstLoad = true
            useCaseLogEvent?.trackAssetsDocks(
                "action" to TrackingAction.IMPRESSION.value,
                "docks" to docks.map { mapOf<String, Any?>("id" to it.id, "status" to it.status) }
            )
        }
    }

    override fun logProvisioningStatusFetched(status: String) {
        useCaseLogEvent?.trackProvisioningStatus(
            "action" to TrackingAction.IMPRESSION.value,
            "status" to status,
            "screen" to "docks_screen"
        )
    }

    override fun logAddClickThrough() {
        useCaseLogEvent?.trackAssetsDocks(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to TrackingTarget.ADD.value
        )
    }

    override fun logDockClickThrough(id: Int, status: String) {
        useCaseLogEvent?.trackAssetsDocks(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "dock" to mapOf<String, Any?>("id" to id, "status" to status)
        )
    }

    override fun logDeleteSwipeThrough(id: Int, status: String) {
        useCaseLogEvent?.trackAssetsDocks(
            "action" to TrackingAction.SWIPE_THROUGH.value,
            "name" to TrackingTarget.DELETE.value,
            "dock" to mapOf<String, Any?>("id" to id, "status" to status)
        )
    }

    /**
     * Has no action key; a null status code and request id become 0 and an empty string because
     * the pair values must be non-null.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackAssetsDocks(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }
}
