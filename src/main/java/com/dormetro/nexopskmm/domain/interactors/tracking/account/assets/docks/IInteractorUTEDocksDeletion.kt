/*
 * Declares tracking for deleting a dock: the impression, a modal button tap and API errors, keyed
 * by dock id and status.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction

interface IInteractorUTEDocksDeletion {
    fun logImpression(id: Int, status: String)
    fun logClickThrough(action: UserModalAction, id: Int, status: String)
    fun logError(error: EntityNetworkError)
}
