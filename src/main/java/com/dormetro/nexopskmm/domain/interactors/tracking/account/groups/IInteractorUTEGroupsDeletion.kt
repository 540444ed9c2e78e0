/*
 * Declares the tracking calls for deleting a group: an impression and a click-through, both keyed
 * by the group's id and name, plus API errors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEGroupsDeletion {
    fun logImpression(id: Int, name: String)
    fun logClickThrough(action: String, id: Int, name: String)
    fun logError(error: EntityNetworkError)
}
