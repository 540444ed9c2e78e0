/*
 * Serializable validation rule: a type, an optional string value, min and max, and a required
 * error message.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityValidationRule(
    val validationType: String,
    val value: String? = null,
    val min: String? = null,
    val max: String? = null,
    val errorMessage: String
)
