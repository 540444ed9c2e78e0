/*
 * Fetches a signed download URL for a request by delegating to an optional repository. Because the
 * repository may be null when the object is built, the check happens on each call instead of at
 * construction.
 */
package com.dormetro.nexopskmm.domain.usecases.signedurl

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL
import kotlin.coroutines.cancellation.CancellationException

/**
 * # UseCaseGetDownloadSignedURL
 *
 * Resuelve la URL firmada de descarga delegando en [IRepositorySignedURL].
 * Sin repositorio lanza [EntityNetworkError.Unknown].
 */
class UseCaseGetDownloadSignedURL(
    private val repository: IRepositorySignedURL?,
) : IUseCaseGetDownloadSignedURL {

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun invoke(
        request: EntitySignedURL.Download.Request
    ): EntitySignedURL.Download.Response {
        // A missing repository surfaces as the declared network error type, so callers handle it
        // like any other unknown network failure.
        val repo = repository ?: throw EntityNetworkError.Unknown()
        // Nothing is caught here, so repository errors and cancellation reach the caller
        // unchanged.
        return repo.getDownloadSignedURL(request)
    }
}
