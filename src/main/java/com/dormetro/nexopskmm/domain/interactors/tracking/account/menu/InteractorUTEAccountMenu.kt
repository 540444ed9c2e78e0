/*
 * Sends account menu events under section "account" and screen "menu" through the injected
 * log-event use case. Both methods pass the caller's name on unchanged and differ only in the
 * action value. When the use case is null, they send nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.menu

import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEAccountMenu(
  private val useCaseLogEvent: IUseCaseLogEvent?,
) : IInteractorUTEAccountMenu {

  override fun logMenuItemClick(name: String) {
    useCaseLogEvent?.invoke(
      SECTION,
      SCREEN,
      mapOf(
        "action" to TrackingAction.CLICK.value,
        "name" to name,
      ),
    )
  }

  override fun logActionButtonClickThrough(name: String) {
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
    const val SCREEN: String = "menu"
  }
}
