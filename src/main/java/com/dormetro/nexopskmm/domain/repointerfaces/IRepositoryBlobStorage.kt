/*
 * Declares suspending upload and delete of blob storage content, each returning nothing.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IRepositoryBlobStorage {
    @Throws(EntityNetworkError::class)
    suspend fun upload(request: EntityBlobStorage.Upload.Request)
    @Throws(EntityNetworkError::class)
    suspend fun delete(request: EntityBlobStorage.Delete.Request)
}
