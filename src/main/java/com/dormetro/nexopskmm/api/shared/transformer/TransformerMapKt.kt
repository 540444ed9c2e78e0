/*
 * Turns a serializable object into a map of plain Kotlin values. It encodes the object to a JSON
 * tree, then converts each node recursively to null, String, Boolean, Int, Long, Double, List or
 * Map.
 */
package com.dormetro.nexopskmm.api.shared.transformer

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.serializer

/**
 * Serializes the receiver to a JSON object and converts it to a map of plain values
 */
@PublishedApi
internal inline fun <reified T> T.transformToMap(
    json: Json = Json.Default
): Map<String, Any?> {

    val element = json.encodeToJsonElement(serializer(), this)
    // Only types that encode to a JSON object are accepted, and a list or primitive fails with
    // IllegalArgumentException.
    require(element is JsonObject) { "Expected JsonObject but was ${element::class}" }

    return element.mapValues { (_, v) -> v.toAny() }
}

fun JsonElement.toAny(): Any? = when (this) {
    JsonNull -> null

    is JsonPrimitive -> when {
        // Quoted text stays a String even when it looks numeric, so this check has to come before
        // the number tests.
        isString -> content
        booleanOrNull != null -> boolean
        // Numbers take the narrowest type that fits: 42 gives Int, 3000000000 gives Long and 1.5
        // gives Double.
        intOrNull != null -> int
        longOrNull != null -> long
        doubleOrNull != null -> double
        else -> content
    }

    is JsonArray -> map { it.toAny() }

    is JsonObject -> mapValues { (_, v) -> v.toAny() }
}
