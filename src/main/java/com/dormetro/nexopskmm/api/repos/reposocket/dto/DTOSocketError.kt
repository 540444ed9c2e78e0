/*
 * Serializable socket error payload; event defaults to null when absent from the input.
 */
package com.dormetro.nexopskmm.api.repos.reposocket.dto

import kotlinx.serialization.Serializable

@Serializable
data class DTOSocketError(
    val message: String,
    val event: String? = null
)
