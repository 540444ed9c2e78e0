/*
 * Declares login onboarding tracking: a one-time impression, swipes and four link clicks that each
 * carry an onboarding id and completed flag, plus API error reporting.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.login

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorUTELoginOnboarding {
    fun logImpression()
    fun logSwipe(id: String, completed: Boolean)
    fun logClickLogin(id: String, completed: Boolean)
    fun logClickRegister(id: String, completed: Boolean)
    fun logClickPrivacy(id: String, completed: Boolean)
    fun logClickEula(id: String, completed: Boolean)
    fun logError(error: EntityNetworkError)
}
