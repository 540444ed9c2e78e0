/*
 * Serializes device get and put responses and upsert parameters to JSON with the default Json
 * settings, and maps upsert parameters to a patch request.
 */
package com.dormetro.nexopskmm.domain.transformers

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import kotlinx.serialization.json.Json

fun EntityDevices.Get.Response.transformToJSON(): String {
    return Json.encodeToString(EntityDevices.Get.Response.serializer(), this)
}

fun EntityDevices.Put.Response.transformToJSON(): String {
    return Json.encodeToString(EntityDevices.Put.Response.serializer(), this)
}

/**
 * The id comes from the caller, not the params; only the avatar's file name is sent, and a null
 * avatar gives a null picture.
 */
fun EntityDevices.UpsertParams.toPatchRequest(id: Int): EntityDevices.Patch.Request {
    return EntityDevices.Patch.Request(
        id = id,
        name = this.name,
        picture = this.avatar?.fileName
    )
}

fun EntityDevices.UpsertParams.transformToJSON(): String {
    return Json.encodeToString(EntityDevices.UpsertParams.serializer(), this)
}
