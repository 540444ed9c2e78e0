/*
 * Groups the request and response shapes for signed upload and download URLs. Only the two
 * Response classes are @Serializable, so only they can be encoded or decoded with
 * kotlinx.serialization; the Request classes are plain data holders.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

object EntitySignedURL {
    object Upload {
        data class Request(
            val fileName: String,
            val contentType: String,
        )

        @Serializable
        data class Response(
            val uploadURL: String,
            val fileName: String,
            val filePath: String,
            val expiresIn: Int,
            val expiresAt: Long,
        )
    }

    object Download {
        data class Request(
            val key: String,
        )

        @Serializable
        data class Response(
            val downloadURL: String,
            val expiresIn: Int,
            val expiresAt: Long,
        )
    }
}
