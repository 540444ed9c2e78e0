/*
 * Assembles a tracking interactor from two optional use cases, each wrapping a tracking-events
 * repository. A repeated add call replaces the earlier use case, and one never added stays null,
 * making its interactor method a no-op.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEventStartUp
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEventStartUp

class BuilderInteractorTracking : IBuilderInteractorTracking {

  private var eventStartUpUseCase: IUseCaseLogEventStartUp? = null
  private var eventUseCase: IUseCaseLogEvent? = null

  fun addStartUpEvent(repo: IRepositoryTrackingEvents): BuilderInteractorTracking {

    eventStartUpUseCase = UseCaseLogEventStartUp(repo)
    return this
  }

  fun addEvent(repo: IRepositoryTrackingEvents): BuilderInteractorTracking {

    eventUseCase = UseCaseLogEvent(repo)
    return this
  }

  /**
   * Passes the current values, so later add calls do not change interactors already built.
   */
  override fun build(): IInteractorTracking = InteractorTracking(eventStartUpUseCase,eventUseCase)
}
