/*
 * Declares two suspending signed-URL requests, one for upload and one for download. Each sends its
 * own request DTO and returns an IDTOResult with the matching response or a DTONetworkError.
 */
package com.dormetro.nexopskmm.api.servers.serversignedurl

import com.dormetro.nexopskmm.api.repos.reposignedurl.dto.DTOSignedURL
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerSignedURL {
    suspend fun getUploadSignedURL(
        dto: DTOSignedURL.Upload.POST.Request,
    ): IDTOResult<DTOSignedURL.Upload.POST.Response, DTONetworkError>

    suspend fun getDownloadSignedURL(
        dto: DTOSignedURL.Download.POST.Request,
    ): IDTOResult<DTOSignedURL.Download.POST.Response, DTONetworkError>
}
