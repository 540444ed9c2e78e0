/*
 * Serializable asset whose fields all default to null, so missing keys still decode.
 */
package com.dormetro.nexopskmm.api.repos.repomessages.dto

import kotlinx.serialization.Serializable

@Serializable
data class DTOAsset(
    val id: String? = null,
    val url: String? = null,
    val type: String? = null
)
