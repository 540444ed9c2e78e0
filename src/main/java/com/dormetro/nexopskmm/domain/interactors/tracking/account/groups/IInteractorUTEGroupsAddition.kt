/*
 * Declares the tracking calls for creating a group: a bare impression, color and picture
 * selections, a click-through and API errors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.groups

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEGroupsAddition {
    fun logImpression()
    fun logSelectGroupColor(name: String?, color: String?)
    fun logSelectPicture(name: String?, color: String?)

    /**
     * name and color default to null, so a click-through can be logged with its action string
     * alone.
     */
    fun logClickThrough(action: String, name: String? = null, color: String? = null)
    fun logError(error: EntityNetworkError)
}
