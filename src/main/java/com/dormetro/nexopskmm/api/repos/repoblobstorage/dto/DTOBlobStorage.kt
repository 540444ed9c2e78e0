/*
 * Request shapes sent by the blob storage repository: an upload carries a signed URL, raw bytes
 * and a content type, while a delete carries only a URL.
 */
package com.dormetro.nexopskmm.api.repos.repoblobstorage.dto

object DTOBlobStorage{

    object Upload {

        data class Request(
            val signedURL :String,
            val data : ByteArray,
            val contentType: String
        ) {
            // Compare the byte payload by content, not by reference
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Request

                if (signedURL != other.signedURL) return false
                if (!data.contentEquals(other.data)) return false
                if (contentType != other.contentType) return false

                return true
            }

            /**
             * Folds each field in with the factor 31, using the array's content hash, so requests
             * that equals() treats as equal also share a hash code.
             */
            override fun hashCode(): Int {
                var result = signedURL.hashCode()
                result = 31 * result + data.contentHashCode()
                result = 31 * result + contentType.hashCode()
                return result
            }
        }
    }

    object Delete {
        data class Request(val url :String)
    }

}
