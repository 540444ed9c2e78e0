/*
 * Declares the tracking calls for a single group's assets screen: a first-view impression, add and
 * edit taps, tap or swipe deletes, and API errors. InteractorUTEAccountGroupAssets implements it.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEAccountGroupAssets {
    fun logImpression(group: EntityGroupDetail)
    fun logAddAssetClickThrough(group: EntityGroups.InfoTrackingItem)
    fun logEditClickThrough(group: EntityGroups.InfoTrackingItem)
    /**
     * id and name describe the asset being removed, separate from the group it belongs to.
     */
    fun logDeleteClickThrough(group: EntityGroups.InfoTrackingItem, id: Int, name: String)
    fun logDeleteSwipeThrough(group: EntityGroups.InfoTrackingItem, id: Int, name: String)
    fun logError(error: EntityNetworkError)
}
