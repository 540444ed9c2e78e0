/*
 * Declares the tracking calls for editing an existing group. Every call except logError carries
 * the group's id, name and color, and logClickThrough also takes a caller-chosen action string.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEGroupEdition {
    fun logImpression(id: Int, name: String, color: String)
    fun logSelectGroupColor(id: Int, name: String, color: String)
    fun logSelectPicture(id: Int, name: String, color: String)
    fun logClickThrough(action: String, id: Int, name: String, color: String)
    fun logError(error: EntityNetworkError)
}
