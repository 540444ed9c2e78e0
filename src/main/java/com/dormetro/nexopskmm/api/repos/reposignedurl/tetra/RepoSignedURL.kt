/*
 * Serves domain signed URL requests by converting each request entity into a DTO, calling the
 * matching server method and unwrapping its result. A Success yields the converted entity. An
 * Error is converted to a domain error and thrown, so callers get failures as exceptions and never
 * as return values. The server is nullable in the constructor, so both methods check it before
 * doing any work.
 */
package com.dormetro.nexopskmm.api.repos.reposignedurl.tetra

import com.dormetro.nexopskmm.api.repos.reposignedurl.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.reposignedurl.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.serversignedurl.IServerSignedURL
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToEntity
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL

/**
 * Implementacion de la capa de repositorio para signed url.
 *
 * Transforma metodos a consultar en el servidor/endpoint.
 */
internal class RepoSignedURL(
    private val serverSignedURL: IServerSignedURL?
) : IRepositorySignedURL {

/* ******************************************//** GET Signed URL UPLOAD */
    override suspend fun getUploadSignedURL(request: EntitySignedURL.Upload.Request): EntitySignedURL.Upload.Response {
        // With no server configured, the call fails with EntityNetworkError.Unknown before the
        // request is converted or sent.
        val endpoint =
            serverSignedURL ?: throw EntityNetworkError.Unknown()
        val requestDTO = request.transformToDTO()
        // The when is an expression with only Success and Error branches, and the Error branch
        // throws instead of returning a value.
        return when (val result = endpoint.getUploadSignedURL(requestDTO)) {
            is IDTOResult.Success ->
                result.data.transformToEntity()

            is IDTOResult.Error ->
                throw result.error.transformToEntity()
        }
    }

/* ******************************************//** GET Signed URL DOWNLOAD */
    override suspend fun getDownloadSignedURL(request: EntitySignedURL.Download.Request): EntitySignedURL.Download.Response {
        // Same null check and failure as the upload path.
        val endpoint =
            serverSignedURL ?: throw EntityNetworkError.Unknown()
        val requestDTO = request.transformToDTO()
        return when (val result = endpoint.getDownloadSignedURL(requestDTO)) {
            is IDTOResult.Success ->
                result.data.transformToEntity()

            is IDTOResult.Error ->
                throw result.error.transformToEntity()
        }
    }
}
