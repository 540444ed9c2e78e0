/*
 * Assembles an account-menu interactor whose taps are logged through a tracking interactor, which
 * wraps a log-event use case built from the repository given to addEvent.
 */
package com.dormetro.nexopskmm.domain.interactors.account.menu

import com.dormetro.nexopskmm.domain.interactors.tracking.account.menu.IInteractorUTEAccountMenu
import com.dormetro.nexopskmm.domain.interactors.tracking.account.menu.InteractorUTEAccountMenu
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorAccountMenu : IBuilderInteractorAccountMenu {

    /**
     * Stays null until addEvent runs, and build passes it on as is, so building first leaves the
     * tracking interactor with a null use case.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    /**
     * A repeated call replaces the earlier use case.
     */
    override fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorAccountMenu = this.apply {
        this.useCaseLogEvent = UseCaseLogEvent(repo)
    }

    override fun build(): IInteractorAccountMenu {
        return InteractorAccountMenu(
            trackingInteractor = InteractorUTEAccountMenu(this.useCaseLogEvent)
        )
    }
}
