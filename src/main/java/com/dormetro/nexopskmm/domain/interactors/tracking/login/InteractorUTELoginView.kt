/*
 * Sends one impression per instance for section "login" to the injected log-event use case,
 * passing an empty screen name and an empty parameter map. Nothing is sent when the use case is
 * null.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.login

import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTELoginView(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTELoginView {

    private var hasTrackedFirstLoad: Boolean = false

    override fun logImpression() {
        if (hasTrackedFirstLoad) return
        hasTrackedFirstLoad = true
        useCaseLogEvent?.invoke(
            SECTION,
            "",
            mapOf<String, Any>()
        )
    }

    private companion object {
        const val SECTION: String = "login"
    }
}
