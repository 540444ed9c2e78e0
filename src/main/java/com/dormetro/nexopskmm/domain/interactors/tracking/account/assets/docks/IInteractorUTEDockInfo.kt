/*
 * Declares tracking for one dock's detail view: its impression, API errors, and taps on edit or
 * share, each carrying dock and drone identifiers.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTEDockInfo {
    fun logImpression(id: Int, serial: String, name: String, droneSerial: String)
    fun logError(error: EntityNetworkError)
    fun logEditClickThrough(id: Int, serial: String, name: String, droneSerial: String)
    fun logShareClickThrough(id: Int, serial: String, name: String, droneSerial: String)
}
