package com.dormetro.nexopskmm.domain.usecases.blobstorage

import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

/**
 * Uploads a blob; failures surface as EntityNetworkError.
 */
interface IUseCaseUploadBlob {
    @Throws(EntityNetworkError::class)
    suspend operator fun invoke(request: EntityBlobStorage.Upload.Request)
}
