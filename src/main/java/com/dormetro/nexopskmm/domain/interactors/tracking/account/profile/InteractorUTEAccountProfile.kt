/*
 * Sends profile screen events under section "account" and screen "profile" through the injected
 * log-event use case. The impression carries only its action and is sent at most once per
 * instance. Menu click-throughs pass the caller's name on every call.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.profile

import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEAccountProfile(
  private val useCaseLogEvent: IUseCaseLogEvent?,
) : IInteractorUTEAccountProfile {

  /**
   * Flipped before sending, so later impressions are dropped even when the use case is null.
   */
  private var hasTrackedFirstLoad: Boolean = false

  override fun logImpression() {
    if (hasTrackedFirstLoad) return
    hasTrackedFirstLoad = true
    useCaseLogEvent?.invoke(
      SECTION,
      SCREEN,
      mapOf(
        "action" to TrackingAction.IMPRESSION.value,
      ),
    )
  }

  override fun logMenuItemClickThrough(name: String) {
    useCaseLogEvent?.invoke(
      SECTION,
      SCREEN,
      mapOf(
        "action" to TrackingAction.CLICK_THROUGH.value,
        "name" to name,
      ),
    )
  }

  private companion object {
    const val SECTION: String = "account"
    const val SCREEN: String = "profile"
  }
}
