package com.dormetro.nexopskmm.domain.usecases.blobstorage

import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

/**
 * Deletes a blob; failures surface as EntityNetworkError.
 */
interface IUseCaseDeleteBlob {
    @Throws(EntityNetworkError::class)
    suspend operator fun invoke(request: EntityBlobStorage.Delete.Request)
}
