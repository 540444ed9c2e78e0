/*
 * Reports analytics for the member addition screen, routing every event through a private
 * extension that fixes the "members" section and "addition" screen and turns the given pairs into
 * the parameter map. Impressions fire once per instance. Click-throughs and role selection attach
 * a "member" map built from whichever of email and role are present, with the role written as its
 * lowercased enum name. Failures are either network errors or text validation failures, and the
 * latter carry network fields only when an error is given. A null use case makes every method a
 * no-op.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEMembersAddition (
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEMembersAddition {

    /**
     * Flips to true on the first impression and is never reset, so later logImpression calls on
     * the same instance send nothing.
     */
    private var hasTrackedFirstLoad = false

    override fun logImpression() {
        if (hasTrackedFirstLoad) return
        hasTrackedFirstLoad = true

        useCaseLogEvent?.trackMembersAddition(
            "action" to TrackingAction.IMPRESSION.value
        )
    }

    override fun logClickThrough(
        action: UserModalAction,
        email: String?,
        role: EntityMembers.MemberRole?,
    ) {
        val member = memberPayload(email, role)

        // listOfNotNull plus the spread adds the "member" entry only when memberPayload returned a
        // map, so a click with neither email nor role sends just the action and name.
        useCaseLogEvent?.trackMembersAddition(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to action.value,
            *listOfNotNull(
                member?.let { "member" to it },
            ).toTypedArray()
        )
    }

    override fun logSelectRole(email: String?, role: EntityMembers.MemberRole) {
        // Because role is non-null here, the event always carries a member map holding at least
        // the role, and the email is included only when it is given.
        val member = memberPayload(email, role) ?: mapOf("role" to role.toTrackingValue())

        useCaseLogEvent?.trackMembersAddition(
            "action" to TrackingAction.SELECT.value,
            "member" to member
        )
    }

    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackMembersAddition(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }

    override fun logTextValidationFail(error: EntityNetworkError?, message: String) {
        // With a null error the spread inserts an empty array, leaving only the message and error
        // type; otherwise the status code and request id come first, with 0 and empty-string
        // defaults.
        useCaseLogEvent?.trackMembersAddition(
            *(error?.let {
                arrayOf<Pair<String, Any>>(
                    "status_code" to (it.statusCode ?: 0),
                    "request_id" to (it.requestId ?: ""),
                )
            } ?: emptyArray()),
            "message" to message,
            "error" to TrackingError.TEXT_VALIDATION_FAIL.value
        )
    }

    /**
     * parameters.toMap() keeps the pairs in insertion order, and for a repeated key the last value
     * wins.
     */
    private fun IUseCaseLogEvent.trackMembersAddition(vararg parameters: Pair<String, Any>) {
        invoke(
            section = "members",
            screen = "addition",
            parameters = parameters.toMap()
        )
    }

    private fun memberPayload(
        email: String?,
        role: EntityMembers.MemberRole?,
    ): Map<String, String>? {
        // Returns null only when both values are absent, which lets logClickThrough leave the
        // member entry out entirely.
        if (email == null && role == null) return null
        return buildMap {
            if (email != null) put("email", email)
            if (role != null) put("role", role.toTrackingValue())
        }
    }

    /**
     * Uses the enum constant's name in lowercase, so renaming a constant changes the value sent in
     * events.
     */
    private fun EntityMembers.MemberRole.toTrackingValue() = name.lowercase()
}
