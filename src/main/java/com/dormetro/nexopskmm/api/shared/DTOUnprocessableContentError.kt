/*
 * Serializable error item with a required message and an optional rule, field and JSON arguments.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class DTOUnprocessableContentError(
    val rule: String? = null,
    val field: String? = null,
    val message: String,
    val args: JsonObject? = null,
)
