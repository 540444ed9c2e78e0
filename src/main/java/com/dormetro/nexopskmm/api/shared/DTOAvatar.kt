/*
 * Serializable avatar reference with an optional URL and file name.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.Serializable

@Serializable
data class DTOAvatar(
    val url: String? = null,
    val fileName: String? = null,
)
