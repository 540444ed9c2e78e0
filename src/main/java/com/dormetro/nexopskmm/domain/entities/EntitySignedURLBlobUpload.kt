/*
 * Pairs the input of a signed-URL upload, which may name an old URL to delete, with the
 * serializable response that describes the stored file.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

object EntitySignedURLBlobUpload {
    class Request(
        val fileName: String,
        val contentType: String,
        val fileData: ByteArray,
        val oldURLToDelete: String? = null,
    )

    @Serializable
    data class Response(
        val downloadURL: String,
        val expiresIn: Int,
        val expiresAt: Long,
        val fileName: String,
        val filePath: String,
    )
}
