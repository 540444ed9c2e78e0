/*
 * Serializable error body holding an optional message and an optional list of nested error
 * messages.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.Serializable

@Serializable
data class DTONetworkErrorResponse(
    val message: String? = null,
    val errors: List<Error>? = null
){
    @Serializable
    data class Error(
        val message: String? = null
    )
}
