/*
 * Converts auth credentials to and from JSON text through one shared Json instance that skips
 * unknown keys when decoding.
 */
package com.dormetro.nexopskmm.domain.transformers

import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import kotlinx.serialization.json.Json

/**
 * Keys in the input that the entity does not declare are skipped instead of failing
 * transformFromJSON.
 */
private val authJson = Json { ignoreUnknownKeys = true }

fun EntityAuthCredentials.transformToJSON(): String {
    return authJson.encodeToString(EntityAuthCredentials.serializer(), this)
}

fun EntityAuthCredentials.Companion.transformFromJSON(jsonString: String): EntityAuthCredentials {
    return authJson.decodeFromString(EntityAuthCredentials.serializer(), jsonString)
}
