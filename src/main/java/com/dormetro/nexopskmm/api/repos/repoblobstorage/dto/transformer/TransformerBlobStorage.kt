/*
 * Maps the domain blob storage requests onto their DTOs field by field; the upload mapping hands
 * over the same byte array reference rather than copying the bytes.
 */
package com.dormetro.nexopskmm.api.repos.repoblobstorage.dto.transformer

import com.dormetro.nexopskmm.api.repos.repoblobstorage.dto.DTOBlobStorage
import com.dormetro.nexopskmm.domain.entities.EntityBlobStorage

fun EntityBlobStorage.Upload.Request.transformToDTO(): DTOBlobStorage.Upload.Request {
    return DTOBlobStorage.Upload.Request(
        signedURL = signedURL,
        data = data,
        contentType = contentType
    )
}

fun EntityBlobStorage.Delete.Request.transformToDTO(): DTOBlobStorage.Delete.Request {
    return DTOBlobStorage.Delete.Request(
        url = url
    )
}
