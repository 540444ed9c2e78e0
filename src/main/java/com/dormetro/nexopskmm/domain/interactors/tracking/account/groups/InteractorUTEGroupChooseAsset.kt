/*
 * Records analytics events for the screen that adds devices to a group, sending each payload under
 * the groups section and assets_addition screen through the private trackGroupsAssetsAddition
 * extension. The impression is sent at most once per instance, guarded by hasTrackedFirstLoad,
 * while the other calls log every time. Drone and dock selections share logSelect. Selection and
 * click-through events describe the group and each device with the same serial, type and name
 * fields. A null use case makes every call send nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

/**
 * Logs tracking events of the screen that adds assets to a group.
 */
class InteractorUTEGroupChooseAsset(private val useCaseLogEvent: IUseCaseLogEvent?) :
    IInteractorUTEGroupChooseAsset {

    /**
     * Only logImpression reads or sets this flag, and it stays true for the life of the instance.
     */
    private var hasTrackedFirstLoad = false


    /**
     * Logs the given parameters under the groups section and the assets_addition screen.
     */
    private fun IUseCaseLogEvent.trackGroupsAssetsAddition(vararg event: Pair<String, Any>) {
        // The pairs become a map in argument order; if two pairs shared a key, the later one would
        // win, so (a to 1, a to 2) gives a=2.
        invoke("groups", "assets_addition", event.toMap())
    }

    override fun logImpression(group: EntityGroups.InfoTrackingItem) {
        if (hasTrackedFirstLoad) {
            return
        }
        // Set before logging, so a null use case still suppresses later impressions.
        hasTrackedFirstLoad = true
        useCaseLogEvent?.trackGroupsAssetsAddition(
            "action" to TrackingAction.IMPRESSION.value,
            "group" to mapOf(
                "id" to group.id,
                "name" to group.name
            )
        )
    }

    override fun logSelectDrone(
        group: EntityGroups.InfoTrackingItem,
        devices: List<EntityDevices.DeviceTrackingItem>
    ) {
        // Drone and dock selections produce the same payload, so the event does not say which one
        // was picked; only each device's type field can tell them apart.
        logSelect(group, devices)
    }

    override fun logSelectDock(
        group: EntityGroups.InfoTrackingItem,
        devices: List<EntityDevices.DeviceTrackingItem>
    ) {
        logSelect(group, devices)
    }

    private fun logSelect(
        group: EntityGroups.InfoTrackingItem,
        devices: List<EntityDevices.DeviceTrackingItem>
    ) {
        // Devices map one to one into the devices list in their given order, and an empty list is
        // logged as an empty list rather than left out.
        useCaseLogEvent?.trackGroupsAssetsAddition(
            "action" to TrackingAction.SELECT.value,
            "group" to mapOf(
                "id" to group.id,
                "name" to group.name
            ),
            "devices" to devices.map { device ->
                mapOf(
                    "serial" to device.serial,
                    "type" to device.type,
                    "name" to device.name
                )

            }
        )
    }

    /**
     * The action argument is logged as the name key, so the caller decides which target the
     * click-through refers to.
     */
    override fun logClickThrough(
        action: String,
        group: EntityGroups.InfoTrackingItem,
        devices: List<EntityDevices.DeviceTrackingItem>
    ) {
        useCaseLogEvent?.trackGroupsAssetsAddition(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to action,
            "group" to mapOf(
                "id" to group.id,
                "name" to group.name
            ),
            "devices" to devices.map { device ->
                mapOf(
                    "serial" to device.serial,
                    "type" to device.type,
                    "name" to device.name
                )

            }
        )
    }

    /**
     * The error payload has no action, group or device data; a null status code becomes 0 and a
     * null request id becomes an empty string.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackGroupsAssetsAddition(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }
}
