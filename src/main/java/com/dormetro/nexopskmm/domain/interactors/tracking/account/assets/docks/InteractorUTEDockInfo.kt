/*
 * Sends analytics events for a single dock's detail view through an optional log-event use case,
 * always with the same two leading arguments set by a private extension. Impression, edit and
 * share events carry the same nested dock map, with the drone serial one level deeper; error
 * events carry status fields instead. No state is kept, so each call sends again.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEDockInfo(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEDockInfo {
    private fun IUseCaseLogEvent.trackDockInfo(vararg parameters: Pair<String, Any>) {
        invoke("dock", "info", parameters.toMap())
    }

    /**
     * Nests the drone serial inside its own map under the drone key, so it sits one level below
     * the dock's id, name and serial.
     */
    override fun logImpression(id: Int, serial: String, name: String, droneSerial: String) {
        useCaseLogEvent?.trackDockInfo(
            "action" to TrackingAction.IMPRESSION.value,
            "dock" to mapOf("id" to id, "name" to name, "serial_number" to serial, "drone" to mapOf("serial_number" to droneSerial))
        )
    }

    /**
     * A null status code and request id are sent as 0 and an empty string, since the pair values
     * must be non-null; there is no action key.
     */
    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackDockInfo(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }

    /**
     * Edit and share differ only in the name value; both reuse the same dock payload as the
     * impression.
     */
    override fun logEditClickThrough(id: Int, serial: String, name: String, droneSerial: String) {
        useCaseLogEvent?.trackDockInfo(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to TrackingTarget.EDIT.value,
            "dock" to mapOf("id" to id, "name" to name, "serial_number" to serial, "drone" to mapOf("serial_number" to droneSerial))
        )
    }

    override fun logShareClickThrough(id: Int, serial: String, name: String, droneSerial: String) {
        useCaseLogEvent?.trackDockInfo(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to TrackingTarget.SHARE.value,
            "dock" to mapOf("id" to id, "name" to name, "serial_number" to serial, "drone" to mapOf("serial_number" to droneSerial))
        )
    }
}
