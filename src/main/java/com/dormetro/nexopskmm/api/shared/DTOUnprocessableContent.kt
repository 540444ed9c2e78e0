/*
 * Serializable body wrapping a required list of unprocessable-content errors.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.Serializable

@Serializable
data class DTOUnprocessableContent(
    val errors: List<DTOUnprocessableContentError>
)
