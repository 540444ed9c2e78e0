/*
 * Fetches upload and download signed URLs through optional use cases and reports failures to crash
 * reporting before rethrowing them. Each public method runs its use case inside a try block. A
 * missing use case, or a null result, is turned into EntityNetworkError.Unknown. Any
 * EntityNetworkError is passed to logAPIError, which first sets the error's request id as a custom
 * key and then records the exception under a fixed name. Both reporting steps are skipped quietly
 * when their use case was not supplied.
 */
package com.dormetro.nexopskmm.domain.interactors.signedurl

import com.dormetro.nexopskmm.domain.entities.EntityCrashReportingKey
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseSetCustomKey
import com.dormetro.nexopskmm.domain.usecases.signedurl.IUseCaseGetDownloadSignedURL
import com.dormetro.nexopskmm.domain.usecases.signedurl.IUseCaseGetUploadSignedURL

class InteractorSignedURL(
    private val useCaseGetUploadSignedURL: IUseCaseGetUploadSignedURL?,
    private val useCaseGetDownloadSignedURL: IUseCaseGetDownloadSignedURL?,
    private val useCaseRecordException: IUseCaseRecordException?,
    private val useCaseSetCustomKey: IUseCaseSetCustomKey?
) : IInteractorSignedURL {

  //region Functions
  override suspend fun getUploadSignedURL(request: EntitySignedURL.Upload.Request): EntitySignedURL.Upload.Response =
      try {
        // When the use case is missing, the thrown Unknown error is caught just below and logged
        // like any other network error.
        useCaseGetUploadSignedURL?.invoke(request) ?: throw EntityNetworkError.Unknown()
      } catch (throwable: EntityNetworkError) {
        // The label tells upload failures apart from download failures in the recorded exception.
        logAPIError("SignedURLGetUpload", throwable)
        // The error is rethrown unchanged so callers still see it. Other exception types,
        // including CancellationException, bypass this catch and are not logged.
        throw throwable
      }

  override suspend fun getDownloadSignedURL(request: EntitySignedURL.Download.Request): EntitySignedURL.Download.Response =
      try {
        // This step mirrors the upload path, with its own request and response types.
        useCaseGetDownloadSignedURL?.invoke(request) ?: throw EntityNetworkError.Unknown()
      } catch (throwable: EntityNetworkError) {
        logAPIError("SignedURLGetDownload", throwable)
        throw throwable
      }

  /**
   * The custom key is set before the exception is recorded.
   */
  private fun logAPIError(name: String, error: EntityNetworkError) {
    setRequestId(error)
    recordException(name, error)
  }

  /**
   * Does nothing when no set-custom-key use case was supplied or when the error has no requestId.
   */
  private fun setRequestId(error: EntityNetworkError) {
    useCaseSetCustomKey?.let { setCustomKey ->
      error.requestId?.let { requestID ->
        setCustomKey(EntityCrashReportingKey.REQUEST_ID, requestID)
      }
    }
  }

  /**
   * The name is the call-site label, such as SignedURLGetUpload.
   */
  private fun recordException(name: String, error: EntityNetworkError) {
    useCaseRecordException?.invoke(name, error)
  }
  //endregion
}
