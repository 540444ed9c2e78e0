/*
 * Declares suspending upload and delete operations on blob storage, with @Throws listing
 * CancellationException and EntityNetworkError so callers outside Kotlin see them as declared
 * errors.
 */
package com.dormetro.nexopskmm.domain.interactors.blobstorage

import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorBlobStorage {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun upload(request: EntityBlobStorage.Upload.Request)

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun delete(request: EntityBlobStorage.Delete.Request)
}
