/*
 * Builds the account-assets interactor. It turns a tracking-events repository into a log-event use
 * case, wraps that in InteractorUTEAccountAssets and gives it to InteractorAccountAssets as its
 * tracker.
 */
package com.dormetro.nexopskmm.domain.interactors.devices

import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.InteractorUTEAccountAssets
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorAccountAssets : IBuilderInteractorAccountAssets {

    /**
     * Optional: if addEvent is never called, build() passes null to the tracker.
     */
    private var useCaseLogEvent : IUseCaseLogEvent? = null

    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountAssets {
        useCaseLogEvent = UseCaseLogEvent(repo)
        return this
    }

    override fun build(): IInteractorAccountAssets {
        return InteractorAccountAssets(
            InteractorUTEAccountAssets(
                useCaseLogEvent = useCaseLogEvent
            )
        )
    }
}
