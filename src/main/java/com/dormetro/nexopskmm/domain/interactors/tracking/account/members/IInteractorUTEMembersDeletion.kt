/*
 * Declares impression, named click-through and network error tracking for the member deletion
 * screen.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.members

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEMembersDeletion {

    fun logImpression()

    fun logClickThrough(action: String)

    fun logError(error: EntityNetworkError)
}
