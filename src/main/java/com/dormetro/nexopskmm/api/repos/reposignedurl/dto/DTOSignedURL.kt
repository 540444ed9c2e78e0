/*
 * Holds the request and response bodies for getting signed upload and download URLs, one pair
 * each, nested under Upload and Download objects that only group names. kotlinx.serialization
 * generates their encoders.
 */
package com.dormetro.nexopskmm.api.repos.reposignedurl.dto

import kotlinx.serialization.Serializable

object DTOSignedURL {

    object Upload {
        object POST {
            @Serializable
            data class Request(
                val fileName: String,
                val contentType: String
            )
            /**
             * No field has a default, so decoding a body that lacks any of these fails.
             */
            @Serializable
            data class Response(
                val uploadUrl: String,
                val fileKey: String,
                val filePath: String,
                val expiresIn: Int,
                val expiresAt: Long
            )
        }
    }
    object Download {
        object POST {
            @Serializable
            data class Request(
                val key: String
            )
            @Serializable
            data class Response(
                val downloadUrl: String,
                val expiresIn: Int,
                val expiresAt: Long
            )
        }
    }

}
