/*
 * Contract for uploading a blob. Callers must handle cancellation and `EntityNetworkError`, which
 * are declared for interop callers.
 */
package com.dormetro.nexopskmm.domain.usecases.blobstorage

import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import kotlin.coroutines.cancellation.CancellationException

interface IUseCaseUploadBlob {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend operator fun invoke(request: EntityBlobStorage.Upload.Request)
}
