/*
 * Declares tracking for the members list screen: an impression over the loaded members, an
 * add-member tap, a delete swipe on one member, and network errors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEMembersScreen {

    fun logImpression(members: List<EntityMembers.Member>)

    fun logAddMemberClickThrough()

    fun logDeleteMemberSwipeThrough(
        id: Int,
        name: String,
        email: String,
    )

    fun logError(error: EntityNetworkError)
}
