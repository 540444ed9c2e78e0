package com.dormetro.nexopskmm.api.repos.repoappconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only validationType and errorMessage are required; an absent value, min or max decodes as null.
 */
@Serializable
data class DTOValidationRule(
    @SerialName("validation_type") val validationType: String,
    // Use a custom serializer for fields that can be string or int in JSON
    @Serializable(with = StringOrIntSerializer::class) val value: String? = null,
    val min: String? = null,
    val max: String? = null,
    @SerialName("error_message") val errorMessage: String
)
