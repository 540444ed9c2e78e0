// Backend stand-in: signed URLs for uploads and downloads, and the blob storage they point at.
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

private const val URL_LIFETIME_SECONDS = 900

fun Backend.installSignedURL() {
    route("POST", "/api/signed-url/upload/content") { call, _ ->
        val fileName = call.query["fileName"].orEmpty()
        val contentType = call.query["contentType"].orEmpty()
        when {
            fileName.isBlank() -> Backend.unprocessable("fileName", "The fileName field must be defined")
            contentType.isBlank() -> Backend.unprocessable("contentType", "The contentType field must be defined")
            else -> {
                val key = "uploads/${UUID.randomUUID()}/$fileName"
                Backend.Reply(200, buildJsonObject {
                    put("uploadUrl", "$url/blobs/$key")
                    put("fileKey", key)
                    put("filePath", "/blobs/$key")
                    put("expiresIn", URL_LIFETIME_SECONDS)
                    put("expiresAt", System.currentTimeMillis() / 1000 + URL_LIFETIME_SECONDS)
                })
            }
        }
    }
    route("POST", "/api/signed-url/download/content") { call, _ ->
        val key = call.query["key"].orEmpty()
        if (!blobs.containsKey(key)) {
            Backend.error(404, "No file under key '$key'")
        } else {
            Backend.Reply(200, buildJsonObject {
                put("downloadUrl", "$url/blobs/$key")
                put("expiresIn", URL_LIFETIME_SECONDS)
                put("expiresAt", System.currentTimeMillis() / 1000 + URL_LIFETIME_SECONDS)
            })
        }
    }
    route("PUT", "/blobs/(.+)", authorized = false) { call, match ->
        blobs[match.groupValues[1]] = (call.headers["content-type"] ?: "application/octet-stream") to call.body
        Backend.Reply(201)
    }
    route("GET", "/blobs/(.+)", authorized = false) { _, match ->
        blobs[match.groupValues[1]]?.let { (type, bytes) -> Backend.Reply(200, bytes, type) }
            ?: Backend.error(404, "Blob not found")
    }
    route("DELETE", "/blobs/(.+)", authorized = false) { _, match ->
        if (blobs.remove(match.groupValues[1]) != null) Backend.Reply(204) else Backend.error(404, "Blob not found")
    }
}
