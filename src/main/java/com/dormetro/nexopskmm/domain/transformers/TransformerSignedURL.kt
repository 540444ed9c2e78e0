/*
 * Serializes signed URL upload and download responses to JSON strings, each through its own
 * generated serializer with the default Json settings.
 */
package com.dormetro.nexopskmm.domain.transformers

import com.dormetro.nexopskmm.domain.entities.EntitySignedURL
import kotlinx.serialization.json.Json

fun EntitySignedURL.Upload.Response.transformToJSON(): String {
    return Json.encodeToString(EntitySignedURL.Upload.Response.serializer(), this)
}

fun EntitySignedURL.Download.Response.transformToJSON(): String {
    return Json.encodeToString(EntitySignedURL.Download.Response.serializer(), this)
}
