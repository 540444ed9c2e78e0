/*
 * Declares the tracking calls for choosing assets for a group: an impression for the group, drone
 * or dock selections with the device list, a click-through and API errors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEGroupChooseAsset {
    fun logImpression(group: EntityGroups.InfoTrackingItem)
    fun logSelectDrone(
        group: EntityGroups.InfoTrackingItem,
        devices: List<EntityDevices.DeviceTrackingItem>
    )
    fun logSelectDock(
        group: EntityGroups.InfoTrackingItem,
        devices: List<EntityDevices.DeviceTrackingItem>
    )
    /**
     * Only the click-through takes a caller-supplied action string, on top of the same group and
     * device list the selection calls receive.
     */
    fun logClickThrough(
        action: String,
        group: EntityGroups.InfoTrackingItem,
        devices: List<EntityDevices.DeviceTrackingItem>
    )
    fun logError(error: EntityNetworkError)
}
