/*
 * Declares tracking for adding a dock: the impression, a modal button tap with the entered dock
 * and drone data, API errors, and text validation failures.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction

interface IInteractorUTEDocksAddition {
    fun logImpression()
    fun logClickThrough(action: UserModalAction, dockName: String, dockSerial: String, droneSerial: String)
    fun logError(error: EntityNetworkError)
    fun logTextValidationFail(error: EntityNetworkError?, message: String)
}
