/*
 * Forwards each call to its use case through invoke; a null use case makes the call silently do
 * nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEventStartUp

class InteractorTracking(
  private val eventStartUpUseCase: IUseCaseLogEventStartUp?,
  private val eventUseCase: IUseCaseLogEvent?,
): IInteractorTracking {

  override fun executeStartUp(context: Any?) {
    eventStartUpUseCase?.invoke(context)
  }

  /**
   * Section, screen and parameters pass through unchanged.
   */
  override fun executeAnalyticLog(section: String, screen: String, parameters: Map<String, Any?>) {
    eventUseCase?.invoke(section, screen, parameters)
  }
}
