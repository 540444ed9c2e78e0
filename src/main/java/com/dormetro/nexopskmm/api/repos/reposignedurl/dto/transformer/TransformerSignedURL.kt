/*
 * Maps signed URL requests and responses between domain entities and DTOs for both uploads and
 * downloads. The upload request sends fileName and contentType, and the download request sends
 * only a key.
 */
package com.dormetro.nexopskmm.api.repos.reposignedurl.dto.transformer

import com.dormetro.nexopskmm.api.repos.reposignedurl.dto.DTOSignedURL
import com.dormetro.nexopskmm.domain.entities.EntitySignedURL

/* ******************************************//** GET UPLOAD URL */
fun EntitySignedURL.Upload.Request.transformToDTO() =
    DTOSignedURL.Upload.POST.Request(fileName = fileName, contentType = contentType)

/**
 * The server's fileKey is exposed as fileName, and uploadUrl becomes uploadURL.
 */
fun DTOSignedURL.Upload.POST.Response.transformToEntity() =
    EntitySignedURL.Upload.Response(
        uploadURL = uploadUrl,
        fileName = fileKey,
        filePath = filePath,
        expiresIn = expiresIn,
        expiresAt = expiresAt
    )

/* ******************************************//** GET DOWNLOAD URL */
fun EntitySignedURL.Download.Request.transformToDTO() =
    DTOSignedURL.Download.POST.Request(key = key)

/**
 * A download response carries no file name, only the URL and its expiry values.
 */
fun DTOSignedURL.Download.POST.Response.transformToEntity() =
    EntitySignedURL.Download.Response(downloadURL = downloadUrl, expiresIn = expiresIn, expiresAt = expiresAt)
