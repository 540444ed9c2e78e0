/*
 * Declares the tracking calls for the groups list: an impression over every listed group,
 * selecting one group with its member count, tapping add, and API errors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEAccountGroups {
    fun logImpression(groups: List<EntityGroupDetail>)
    fun logSelectGroup(id: Int, name: String, membersCount: Int)
    fun logAddGroupClickThrough()
    fun logError(error: EntityNetworkError)
}
