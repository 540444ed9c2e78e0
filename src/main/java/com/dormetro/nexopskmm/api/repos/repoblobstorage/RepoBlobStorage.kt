/*
 * Adapts domain blob storage requests to server calls. Each operation converts its entity request
 * to a DTO, calls the server, and returns nothing on success. An error result is converted to an
 * entity and thrown, so callers see failures only as exceptions.
 */
package com.dormetro.nexopskmm.api.repos.repoblobstorage

import com.dormetro.nexopskmm.api.repos.repoblobstorage.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.servers.serverblobstorage.IServerBlobStorage
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToEntity
import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryBlobStorage

class RepoBlobStorage(private val serverBlobStorage: IServerBlobStorage): IRepositoryBlobStorage {
    override suspend fun upload(request: EntityBlobStorage.Upload.Request) {
        val params = request.transformToDTO()
        // The upload goes straight to a pre-signed URL, sending the raw data together with its
        // content type.
        val result = serverBlobStorage.uploadToSignedURL(params.signedURL, params.data, params.contentType)
        when (result) {
            is IDTOResult.Success -> return
            is IDTOResult.Error -> throw result.error.transformToEntity()
        }
    }

    override suspend fun delete(request: EntityBlobStorage.Delete.Request) {
        val params = request.transformToDTO()
        // Deletion targets the blob by the URL carried in the DTO.
        val result = serverBlobStorage.deleteBlob(params.url)
        when (result) {
            is IDTOResult.Success -> return
            is IDTOResult.Error -> throw result.error.transformToEntity()
        }
    }
}
