/*
 * Turns user actions on a group's assets screen into analytics events. When the optional
 * IUseCaseLogEvent is present, each public method builds key/value pairs and hands them to
 * trackGroupsAssets, which sends them as one map under the fixed "groups"/"assets" pair. Groups
 * and assets appear as nested id/name maps. The only mutable state is hasTrackedFirstLoad, which
 * limits logImpression to one call per instance.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

/**
 * Each method checks the use case with ?.let, so when it is null nothing is sent and no error is
 * raised.
 */
class InteractorUTEAccountGroupAssets(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEAccountGroupAssets {

    // The impression is only logged for the first load.
    private var hasTrackedFirstLoad = false

    /**
     * Values are typed Any, not Any?, so callers swap nullable fields for 0 or an empty string.
     * toMap keeps the later pair if a key repeats.
     */
    private fun trackGroupsAssets(
        useCaseLogEvent: IUseCaseLogEvent,
        vararg parameters: Pair<String, Any>
    ) {
        useCaseLogEvent.invoke(
            "groups",
            "assets",
            parameters.toMap()
        )
    }

    override fun logImpression(group: EntityGroupDetail) {
        // The flag is set before the null check on the use case, so an instance without one still
        // spends its single impression.
        if (hasTrackedFirstLoad) return
        hasTrackedFirstLoad = true

        // Example: a detail with id 7, name "Roof" and one device (id 3, name null) sends group
        // {id=7, name=Roof} and assets [{id=3, name=""}]. A null devices list sends an empty list.
        useCaseLogEvent?.let { useCase ->
            trackGroupsAssets(
                useCase,
                "action" to TrackingAction.IMPRESSION.value,
                "group" to toTrackingPayload(
                    EntityGroups.InfoTrackingItem(
                        id = group.id,
                        name = group.name
                    )
                ),
                "assets" to (group.devices.orEmpty().map { device ->
                    assetPayload(device.id, device.name.orEmpty())
                })
            )
        }
    }

    /**
     * In the click and swipe methods the "name" key holds the tapped TrackingTarget. The group's
     * own name sits inside the nested group map.
     */
    override fun logAddAssetClickThrough(group: EntityGroups.InfoTrackingItem) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsAssets(
                useCase,
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to TrackingTarget.ADD.value,
                "group" to toTrackingPayload(group)
            )
        }
    }

    override fun logEditClickThrough(group: EntityGroups.InfoTrackingItem) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsAssets(
                useCase,
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to TrackingTarget.EDIT.value,
                "group" to toTrackingPayload(group)
            )
        }
    }

    override fun logDeleteClickThrough(
        group: EntityGroups.InfoTrackingItem,
        id: Int,
        name: String
    ) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsAssets(
                useCase,
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to TrackingTarget.DELETE.value,
                "group" to toTrackingPayload(group),
                "asset" to assetPayload(id, name)
            )
        }
    }

    /**
     * Sends the same payload as logDeleteClickThrough apart from the action value, which separates
     * the two gestures.
     */
    override fun logDeleteSwipeThrough(
        group: EntityGroups.InfoTrackingItem,
        id: Int,
        name: String
    ) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsAssets(
                useCase,
                "action" to TrackingAction.SWIPE_THROUGH.value,
                "name" to TrackingTarget.DELETE.value,
                "group" to toTrackingPayload(group),
                "asset" to assetPayload(id, name)
            )
        }
    }

    /**
     * Errors carry no "action" key and are tagged by "error" instead. A null statusCode and
     * requestId are sent as status_code=0 and request_id="".
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.let { useCase ->
            trackGroupsAssets(
                useCase,
                "status_code" to (error.statusCode ?: 0),
                "request_id" to (error.requestId.orEmpty()),
                "message" to error.message,
                "error" to TrackingError.API.value
            )
        }
    }

    private fun toTrackingPayload(item: EntityGroups.InfoTrackingItem): Map<String, Any?> {
        return mapOf(
            "id" to item.id,
            "name" to item.name
        )
    }

    /**
     * Uses the same id/name shape as the group map, so groups and assets read alike in events.
     */
    private fun assetPayload(id: Int, name: String): Map<String, Any?> {
        return mapOf(
            "id" to id,
            "name" to name
        )
    }
}
