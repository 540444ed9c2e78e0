/*
 * Suspending calls to upload bytes to a signed URL and to delete a blob, each yielding success or
 * a network error.
 */
package com.dormetro.nexopskmm.api.servers.serverblobstorage

import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerBlobStorage {
    suspend fun uploadToSignedURL(signedUrl: String, data: ByteArray, contentType: String): IDTOResult<Unit, DTONetworkError>
    suspend fun deleteBlob(url: String): IDTOResult<Unit, DTONetworkError>
}
