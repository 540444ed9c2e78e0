/*
 * Declares the single impression event tracked for the login view.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.login

interface IInteractorUTELoginView {
    fun logImpression()
}
