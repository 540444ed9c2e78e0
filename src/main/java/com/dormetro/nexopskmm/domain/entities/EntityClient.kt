/*
 * Serializable client record; avatar and updatedAt may be absent from the JSON, and every other
 * field is required.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityClient(
    val id: Int,
    val name: String,
    val email: String,
    val avatar: String? = null,
    val createdAt: String,
    val updatedAt: String? = null,
    val reportEnabled: Boolean,
)
