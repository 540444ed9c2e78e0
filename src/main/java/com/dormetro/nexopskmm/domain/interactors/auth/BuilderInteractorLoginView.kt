/*
 * Builds the login interactor from two optional parts. addCredentials wraps an auth repository in
 * UseCaseAddAuthCredentials, and addEvent wraps a tracking repository in InteractorUTELoginView.
 * Either step may be skipped, and build then passes null for that part.
 */
package com.dormetro.nexopskmm.domain.interactors.auth

import com.dormetro.nexopskmm.domain.interactors.tracking.login.InteractorUTELoginView
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAuth
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.auth.IUseCaseAddAuthCredentials
import com.dormetro.nexopskmm.domain.usecases.auth.UseCaseAddAuthCredentials
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent

class BuilderInteractorLoginView : IBuilderInteractorLoginView {

    private var useCaseAddAuthCredentials: IUseCaseAddAuthCredentials? = null
    /**
     * Holds the finished tracking interactor rather than the bare use case, unlike the other
     * builders.
     */
    private var trackingInteractor: InteractorUTELoginView? = null

    override fun addCredentials(repo: IRepositoryAuth): BuilderInteractorLoginView = this.apply {
        useCaseAddAuthCredentials = UseCaseAddAuthCredentials(repo)
    }

    override fun addEvent(repo: IRepositoryTrackingEvents): BuilderInteractorLoginView = this.apply {
        val useCaseLogEvent = UseCaseLogEvent(repo)
        trackingInteractor = InteractorUTELoginView(useCaseLogEvent)
    }

    override fun build(): IInteractorLoginView {
        return InteractorLoginView(useCaseAddAuthCredentials, trackingInteractor)
    }
}
