/*
 * Declares tracking for editing a dock: the impression and modal button taps with the dock's id,
 * name, serial and status, API errors, text validation failures and picture selection.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction

interface IInteractorUTEDocksEdition {
    fun logImpression(dockId: Int, name: String, serial: String, status: String)
    fun logClickThrough(action: UserModalAction, dockId: Int, name: String, serial: String, status: String)
    fun logError(error: EntityNetworkError)
    fun logTextValidationFail(error: EntityNetworkError?, message: String)
    fun logSelectPicture()
}
