/*
 * Declares suspending calls that fetch upload and download signed URLs from typed requests.
 */
package com.dormetro.nexopskmm.domain.interactors.signedurl

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorSignedURL {

  //region Functions
  @Throws(EntityNetworkError::class, CancellationException::class)
  suspend fun getUploadSignedURL(request: EntitySignedURL.Upload.Request): EntitySignedURL.Upload.Response

  @Throws(EntityNetworkError::class, CancellationException::class)
  suspend fun getDownloadSignedURL(request: EntitySignedURL.Download.Request): EntitySignedURL.Download.Response
  //endregion
}
