/*
 * Uploads a blob through an optional repository, which may be absent at construction.
 */
package com.dormetro.nexopskmm.domain.usecases.blobstorage

import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage
import kotlin.coroutines.cancellation.CancellationException

class UseCaseUploadBlob(
    private val repository: IRepositoryBlobStorage?
) : IUseCaseUploadBlob {

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend operator fun invoke(
        request: EntityBlobStorage.Upload.Request
    ) {
        // A missing repository raises `EntityNetworkError.Unknown` instead of a null error, so
        // callers get an error type listed in `@Throws`.
        val repository = repository ?: throw EntityNetworkError.Unknown()
        repository.upload(request)
    }

}
