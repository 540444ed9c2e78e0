/*
 * Serializes a signed URL blob upload response to a JSON string with the default Json settings.
 */
package com.dormetro.nexopskmm.domain.transformers

import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import kotlinx.serialization.json.Json

fun EntitySignedURLBlobUpload.Response.transformToJSON(): String {
    return Json.encodeToString(EntitySignedURLBlobUpload.Response.serializer(), this)
}
