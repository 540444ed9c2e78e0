/*
 * Runs blob upload and delete through injected use cases, and when either fails with
 * EntityNetworkError it reports the error to crash reporting before rethrowing it. Every use case
 * may be null. A missing upload or delete use case raises EntityNetworkError.Unknown, which goes
 * through the same logging path, while missing crash-reporting use cases just skip logging.
 */
package com.dormetro.nexopskmm.domain.interactors.blobstorage

import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityCrashReportingKey
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.usecases.blobstorage.IUseCaseDeleteBlob
import com.dormetro.nexopskmm.domain.usecases.blobstorage.IUseCaseUploadBlob
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseSetCustomKey

internal class InteractorBlobStorage(
    private val useCaseUploadBlob: IUseCaseUploadBlob?,
    private val useCaseDeleteBlob: IUseCaseDeleteBlob?,
    private val useCaseRecordException: IUseCaseRecordException?,
    private val useCaseSetCustomKey: IUseCaseSetCustomKey?,
) : IInteractorBlobStorage {

    override suspend fun upload(request: EntityBlobStorage.Upload.Request) {
        // Unknown is thrown inside the try, so a missing use case is logged like any network
        // failure. Other exception types, including cancellation, pass through without logging.
        try {
            (useCaseUploadBlob ?: throw EntityNetworkError.Unknown())
                .invoke(request)
        } catch (error: EntityNetworkError) {
            logAPIError("BlobStorageUpload", error)
            throw error
        }
    }

    override suspend fun delete(request: EntityBlobStorage.Delete.Request) {
        try {
            (useCaseDeleteBlob ?: throw EntityNetworkError.Unknown())
                .invoke(request)
        } catch (error: EntityNetworkError) {
            logAPIError("BlobStorageDelete", error)
            throw error
        }
    }

    private fun logAPIError(name: String, error: EntityNetworkError) {
        // The request id key is set before the exception is recorded, so the report carries that
        // key. A null requestId sets nothing.
        setRequestId(error)
        recordException(name, error)
    }

    private fun setRequestId(error: EntityNetworkError) {
        useCaseSetCustomKey ?: return
        error.requestId?.let { requestId ->
            useCaseSetCustomKey.invoke(EntityCrashReportingKey.REQUEST_ID, requestId)
        }
    }

    private fun recordException(name: String, error: EntityNetworkError) {
        useCaseRecordException ?: return
        useCaseRecordException.invoke(name, error)
    }
}
