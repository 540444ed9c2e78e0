/*
 * Assembles the account profile interactor: addEvent wraps a tracking repository in a
 * UseCaseLogEvent, and build passes that use case through InteractorUTEAccountProfile into
 * InteractorAccountProfile. If addEvent is never called, the tracking interactor receives null.
 */
package com.dormetro.nexopskmm.domain.interactors.account.profile

import com.dormetro.nexopskmm.domain.interactors.tracking.account.profile.InteractorUTEAccountProfile
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorAccountProfile :
    IBuilderInteractorAccountProfile {

    /**
     * Stays null until addEvent runs; calling addEvent again replaces it with a new use case.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountProfile = this.apply {
        useCaseLogEvent = UseCaseLogEvent(repo)
    }

    override fun build(): IInteractorAccountProfile {
        val trackingInteractor = InteractorUTEAccountProfile(useCaseLogEvent)
        return InteractorAccountProfile(
            trackingInteractor = trackingInteractor
        )
    }
}
