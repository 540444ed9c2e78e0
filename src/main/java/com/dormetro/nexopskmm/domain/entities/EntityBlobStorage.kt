/*
 * Groups blob storage requests: an upload holds a signed URL, raw bytes and content type, and a
 * deletion holds only a URL.
 */
package com.dormetro.nexopskmm.domain.entities

object EntityBlobStorage {
    object Upload {
        class Request(
            val signedURL: String,
            val data: ByteArray,
            val contentType: String,
        )
    }

    object Delete {
        data class Request(
            val url: String,
        )
    }
}
