package com.dormetro.nexopskmm.domain.interactors.auth

import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.interactors.tracking.login.IInteractorUTELoginView
import com.dormetro.nexopskmm.domain.usecases.auth.IUseCaseAddAuthCredentials

class InteractorLoginView(
    private val useCaseAddAuthCredentials: IUseCaseAddAuthCredentials?,
    private val trackingInteractor: IInteractorUTELoginView?
) : IInteractorLoginView {

    override suspend fun addCredentials(credentials: EntityAuthCredentials) {
        try {
            // Returns without tracking when no credentials use case was given or its call yields
            // null.
            useCaseAddAuthCredentials?.invoke(credentials) ?: return
            // The impression is logged only after credentials were added; tracking errors are
            // discarded separately.
            try {
                trackingInteractor?.logImpression()
            } catch (_: Exception) {}
        }catch (_: Exception) {}
    }
}
