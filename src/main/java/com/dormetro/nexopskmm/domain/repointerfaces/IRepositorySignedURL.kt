/*
 * Declares suspending requests for signed download and upload URLs, each returning its own
 * Response entity.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL

interface IRepositorySignedURL {
    @Throws(EntityNetworkError::class)
    suspend fun getDownloadSignedURL(request: EntitySignedURL.Download.Request): EntitySignedURL.Download.Response
    @Throws(EntityNetworkError::class)
    suspend fun getUploadSignedURL(request: EntitySignedURL.Upload.Request): EntitySignedURL.Upload.Response
}
