/*
 * Declares the tracking calls for adding members to a group: an impression, member selection, a
 * click-through with an action string, and API errors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEGroupsMembersAddition {
    fun logImpression(group: EntityGroups.InfoTrackingItem)
    /**
     * members is passed as a plain list of integers, not as member entities.
     */
    fun logSelectMember(group: EntityGroups.InfoTrackingItem, members: List<Int>)
    fun logClickThrough(
        action: String,
        group: EntityGroups.InfoTrackingItem,
        members: List<Int>
    )
    fun logError(error: EntityNetworkError)
}
