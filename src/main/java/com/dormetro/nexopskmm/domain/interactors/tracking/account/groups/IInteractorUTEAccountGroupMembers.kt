/*
 * Declares the tracking calls for a single group's members screen: impression, add and edit taps,
 * tap or swipe deletes, and API errors. InteractorUTEAccountGroupMembers implements it.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEAccountGroupMembers {
    fun logImpression(group: EntityGroupDetail)
    fun logAddMemberClickThrough(group: EntityGroups.InfoTrackingItem)
    fun logEditClickThrough(group: EntityGroups.InfoTrackingItem)
    /**
     * A removed member is described by id, name and email, one field more than a removed asset.
     */
    fun logDeleteClickThrough(group: EntityGroups.InfoTrackingItem, id: Int, name: String, email: String)
    fun logDeleteSwipeThrough(group: EntityGroups.InfoTrackingItem, id: Int, name: String, email: String)
    fun logError(error: EntityNetworkError)
}
