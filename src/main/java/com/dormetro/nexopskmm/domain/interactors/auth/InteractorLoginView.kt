/*
 * Adds credentials and logs a login impression only after that step completes. Exceptions from
 * either step stop there and never reach the caller, except cancellation.
 */
package com.dormetro.nexopskmm.domain.interactors.auth

import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.interactors.tracking.login.IInteractorUTELoginView
import com.dormetro.nexopskmm.domain.usecases.auth.IUseCaseAddAuthCredentials
import kotlin.coroutines.cancellation.CancellationException

class InteractorLoginView(
    private val useCaseAddAuthCredentials: IUseCaseAddAuthCredentials?,
    private val trackingInteractor: IInteractorUTELoginView?
) : IInteractorLoginView {

    override suspend fun addCredentials(credentials: EntityAuthCredentials) {
        try {
            // Exits before logging when the left side is null, which includes a missing use case.
            useCaseAddAuthCredentials?.invoke(credentials) ?: return
            try {
                // The inner try keeps a tracking failure apart from a credentials failure.
                trackingInteractor?.logImpression()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {}
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {}
    }
}
