/*
 * Declares the tracking calls for the member addition screen: an impression, click-throughs with
 * an optional email and role, role selection, network errors, and failed text validation whose
 * network error may be absent.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction

interface IInteractorUTEMembersAddition {

    fun logImpression()

    fun logClickThrough(
        action: UserModalAction,
        email: String? = null,
        role: EntityMembers.MemberRole? = null,
    )

    fun logSelectRole(
        email: String? = null,
        role: EntityMembers.MemberRole,
    )

    fun logError(error: EntityNetworkError)

    fun logTextValidationFail(
        error: EntityNetworkError?,
        message: String,
    )
}
