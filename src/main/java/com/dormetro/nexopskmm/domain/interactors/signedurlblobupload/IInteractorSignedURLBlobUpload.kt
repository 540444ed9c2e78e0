/*
 * Exposes one suspending upload that turns a request into a response. It declares
 * CancellationException and EntityNetworkError through @Throws so that callers in other languages
 * can catch them.
 */
package com.dormetro.nexopskmm.domain.interactors.signedurlblobupload

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorSignedURLBlobUpload {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun upload(request: EntitySignedURLBlobUpload.Request): EntitySignedURLBlobUpload.Response
}
