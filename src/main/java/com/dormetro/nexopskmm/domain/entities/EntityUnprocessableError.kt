package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.json.JsonObject

/**
 * A single validation error (rule + field + message + args).
 * Every part is optional and may be null.
 */
data class EntityUnprocessableError(
    val rule: String? = null,
    val field: String? = null,
    val message: String? = null,
    val args: JsonObject? = null,
)
