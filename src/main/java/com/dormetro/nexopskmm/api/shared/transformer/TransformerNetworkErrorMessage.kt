/*
 * Turns a raw error response body into one message string. The body is parsed leniently, and the
 * top-level message wins over the first listed error. Blank or unparseable bodies yield null.
 */
package com.dormetro.nexopskmm.api.shared.transformer

import com.dormetro.nexopskmm.api.shared.DTONetworkErrorResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private val errorBodyJson = Json { ignoreUnknownKeys = true }

fun String.transformToNetworkErrorMessage(): String? {
    return try {
        if (this.isBlank()) return null
        val dto = errorBodyJson.decodeFromString<DTONetworkErrorResponse>(this)
        dto.transformToNetworkErrorMessage()
    } catch (_: Throwable) {
        null
    }
}

/**
 * Both functions would compile to the same static method taking a String, so this JVM name keeps
 * the signatures apart.
 */
@kotlin.jvm.JvmName("transformBodyToNetworkErrorMessage")
fun transformToNetworkErrorMessage(body: String): String? = body.transformToNetworkErrorMessage()

private fun DTONetworkErrorResponse.transformToNetworkErrorMessage(): String? {
    return this.message ?: this.errors?.firstOrNull()?.message
}
