/*
 * Defines the onboarding screen's interactor. Activation returns the card list as a JSON string,
 * and each user action on a card passes its id together with a completion flag.
 */
package com.dormetro.nexopskmm.domain.interactors.onboarding

import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol

interface IInteractorOnboarding : InteractorViewLifeCycleProtocol<String> {
    override suspend fun didBecomeActive(): String
    fun cardSwiped(id: String, completed: Boolean)
    fun loginClicked(id: String, completed: Boolean)
    fun registerClicked(id: String, completed: Boolean)
    fun privacyClicked(id: String, completed: Boolean)
    fun eulaClicked(id: String, completed: Boolean)
}
