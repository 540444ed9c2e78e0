/*
 * Builds the analytics view interactor, optionally wiring in a UseCaseLogEvent made from a
 * tracking repository.
 */
package com.dormetro.nexopskmm.domain.interactors.analytics

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorAnalyticsView : IBuilderInteractorAnalyticsView {

    /**
     * Stays null unless addEvent runs, and build then yields an interactor whose logging calls do
     * nothing.
     */
    private var useCaseLogEvent: IUseCaseLogEvent? = null

    /**
     * Not declared on IBuilderInteractorAnalyticsView, so callers need the concrete builder type
     * to reach it.
     */
    fun addEvent(repo: IRepositoryTrackingEvents): BuilderInteractorAnalyticsView = this.apply {
        useCaseLogEvent = UseCaseLogEvent(repo)
    }

    override fun build(): IInteractorAnalyticsView {
        return InteractorAnalyticsView(useCaseLogEvent)
    }
}
