/*
 * Uploads a blob through signed URLs. It asks for an upload URL for the file name and content
 * type, sends the bytes to that URL, asks for a download URL keyed by the returned file name, and
 * can then delete an earlier blob. The steps run in order inside the one upload call, since each
 * later step needs the response of an earlier one. EntityNetworkError failures are reported to
 * crash reporting, with any request id set first as a custom key. The first three steps rethrow
 * these errors, while the delete step keeps them.
 */
package com.dormetro.nexopskmm.domain.interactors.signedurlblobupload

import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityCrashReportingKey
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL
import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import com.dormetro.nexopskmm.domain.usecases.blobstorage.IUseCaseDeleteBlob
import com.dormetro.nexopskmm.domain.usecases.blobstorage.IUseCaseUploadBlob
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseSetCustomKey
import com.dormetro.nexopskmm.domain.usecases.signedurl.IUseCaseGetDownloadSignedURL
import com.dormetro.nexopskmm.domain.usecases.signedurl.IUseCaseGetUploadSignedURL

/**
 * Every collaborator is nullable. A null step use case fails only the step that needs it, and a
 * null crash-reporting use case only skips that part of logging.
 */
class InteractorSignedURLBlobUpload(
    private val useCaseGetUploadSignedURL: IUseCaseGetUploadSignedURL?,
    private val useCaseUploadBlob: IUseCaseUploadBlob?,
    private val useCaseGetDownloadSignedURL: IUseCaseGetDownloadSignedURL?,
    private val useCaseDeleteBlob: IUseCaseDeleteBlob?,
    private val useCaseRecordException: IUseCaseRecordException?,
    private val useCaseSetCustomKey: IUseCaseSetCustomKey?
) : IInteractorSignedURLBlobUpload {
    /**
     * An exception from steps one to three ends the call before step four runs, so the old blob is
     * left in place when the new upload did not finish.
     */
    override suspend fun upload(
        request: EntitySignedURLBlobUpload.Request
    ): EntitySignedURLBlobUpload.Response {
        // Step 1: Get upload URL.
        val uploadSignedURLResponse: EntitySignedURL.Upload.Response =
            getUploadSignedURL(request)

        // Step 2: Upload blob.
        uploadBlob(request, uploadSignedURLResponse)

        // Step 3: Get download URL.
        val downloadSignedURLResponse: EntitySignedURL.Download.Response =
            getDownloadSignedURL(request, uploadSignedURLResponse)

        // Step 4: Delete old blob if any.
        request.oldURLToDelete?.let {
            // Deletion runs only after the download URL has been obtained, and a failure here does
            // not change the returned response.
            deleteOldBlob(oldURL = it)
        }

        // The response draws on both signed-URL responses: the download URL and expiry values come
        // from the download step, and the file name and path come from the upload step.
        return EntitySignedURLBlobUpload.Response(
            downloadURL = downloadSignedURLResponse.downloadURL,
            expiresIn = downloadSignedURLResponse.expiresIn,
            expiresAt = downloadSignedURLResponse.expiresAt,
            fileName = uploadSignedURLResponse.fileName,
            filePath = uploadSignedURLResponse.filePath
        )
    }

    private suspend fun getUploadSignedURL(
        request: EntitySignedURLBlobUpload.Request
    ): EntitySignedURL.Upload.Response {
        return try {
            // The elvis throw sits inside the try, so a missing use case is logged under this
            // step's name before it is rethrown.
            val useCase = useCaseGetUploadSignedURL
                ?: throw EntityNetworkError.Unknown()
            val uploadRequest = EntitySignedURL.Upload.Request(
                fileName = request.fileName,
                contentType = request.contentType
            )
            useCase(uploadRequest)
        } catch (e: EntityNetworkError) {
            logApiError("SignedURLBlobUploadGetUploadURL", e)
            throw e
        }
    }

    private suspend fun uploadBlob(
        request: EntitySignedURLBlobUpload.Request,
        uploadSignedURLResponse: EntitySignedURL.Upload.Response
    ) {
        try {
            val useCase = useCaseUploadBlob
                ?: throw EntityNetworkError.Unknown()
            val uploadRequest = EntityBlobStorage.Upload.Request(
                signedURL = uploadSignedURLResponse.uploadURL,
                data = request.fileData,
                contentType = request.contentType
            )
            useCase(uploadRequest)
        } catch (e: EntityNetworkError) {
            logApiError("SignedURLBlobUploadUploadBlob", e)
            throw e
        }
    }

    private suspend fun getDownloadSignedURL(
        request: EntitySignedURLBlobUpload.Request,
        uploadSignedURLResponse: EntitySignedURL.Upload.Response
    ): EntitySignedURL.Download.Response {
        return try {
            val useCase = useCaseGetDownloadSignedURL
                ?: throw EntityNetworkError.Unknown()
            val downloadRequest = EntitySignedURL.Download.Request(
                key = uploadSignedURLResponse.fileName
            )
            useCase(downloadRequest)
        } catch (e: EntityNetworkError) {
            logApiError("SignedURLBlobUploadGetDownloadURL", e)
            throw e
        }
    }

    private suspend fun deleteOldBlob(oldURL: String) {
        try {
            val useCase = useCaseDeleteBlob
                ?: throw EntityNetworkError.Unknown()
            val deleteRequest = EntityBlobStorage.Delete.Request(url = oldURL)
            useCase(deleteRequest)
        } catch (e: EntityNetworkError) {
            logApiError("SignedURLBlobUploadDeleteOldBlob", e)
            // The error is logged but not rethrown.
        }
    }

    private fun logApiError(name: String, error: EntityNetworkError) {
        // The request id is set before the exception is recorded, so the custom key is already in
        // place when the report is made.
        setRequestId(error = error)
        recordException(name = name, error = error)
    }

    private fun setRequestId(error: EntityNetworkError) {
        val setCustomKey = useCaseSetCustomKey ?: return
        // An error without a request id makes no call, so any key set by an earlier error is left
        // as it was.
        error.requestId?.let {
            setCustomKey(EntityCrashReportingKey.REQUEST_ID, it)
        }
    }

    private fun recordException(name: String, error: EntityNetworkError) {
        // When no recorder is supplied, the method returns silently and the error is not reported.
        val recordException = useCaseRecordException ?: return
        recordException(name, error)
    }
}
