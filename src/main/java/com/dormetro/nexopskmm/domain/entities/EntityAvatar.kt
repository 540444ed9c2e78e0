/*
 * Serializable avatar whose url and file name both default to null when absent.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityAvatar(
    val url: String? = null,
    val fileName: String? = null,
)
