/*
 * Sends login onboarding events through a private extension that fixes section "auth" and screen
 * "login" and turns the given pairs into the parameter map. Swipes and the four link clicks attach
 * a nested onboarding map of id and completed flag. The four clicks share one helper and differ
 * only in the target name. The impression is sent once per instance, and every call sends nothing
 * when the use case is null.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.login

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingError
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingTarget
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTELoginOnboarding(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTELoginOnboarding {

    /**
     * Set before sending, so repeat impressions are ignored for the life of this instance.
     */
    private var hasTrackedFirstLoad: Boolean = false

    /**
     * toMap keeps the last value when a key repeats, so a duplicated key in parameters sends only
     * its final pair.
     */
    private fun IUseCaseLogEvent.trackAuthLogin(vararg parameters: Pair<String, Any>) {
        invoke("auth", "login", parameters.toMap())
    }

    override fun logImpression() {
        if (hasTrackedFirstLoad) return
        hasTrackedFirstLoad = true
        useCaseLogEvent?.trackAuthLogin(
            "action" to TrackingAction.IMPRESSION.value
        )
    }

    override fun logSwipe(id: String, completed: Boolean) {
        useCaseLogEvent?.trackAuthLogin(
            "action" to TrackingAction.SWIPE.value,
            "name" to TrackingTarget.ONBOARDING.value,
            "onboarding" to mapOf(
                "id" to id,
                "completed" to completed
            )
        )
    }

    override fun logClickLogin(id: String, completed: Boolean) {
        logClickThrough(TrackingTarget.LOGIN.value, id, completed)
    }

    override fun logClickRegister(id: String, completed: Boolean) {
        logClickThrough(TrackingTarget.REGISTER.value, id, completed)
    }

    override fun logClickPrivacy(id: String, completed: Boolean) {
        logClickThrough(TrackingTarget.PRIVACY.value, id, completed)
    }

    override fun logClickEula(id: String, completed: Boolean) {
        logClickThrough(TrackingTarget.EULA.value, id, completed)
    }

    /**
     * Shared by the four click methods. For example, logClickEula("2", true) sends name
     * TrackingTarget.EULA.value with onboarding id "2" and completed true.
     */
    private fun logClickThrough(name: String, id: String, completed: Boolean) {
        useCaseLogEvent?.trackAuthLogin(
            "action" to TrackingAction.CLICK_THROUGH.value,
            "name" to name,
            "onboarding" to mapOf(
                "id" to id,
                "completed" to completed
            )
        )
    }

    override fun logError(error: EntityNetworkError) {
        useCaseLogEvent?.trackAuthLogin(
            "status_code" to (error.statusCode ?: 0),
            "request_id" to (error.requestId ?: ""),
            "message" to error.message,
            "error" to TrackingError.API.value
        )
    }
}
