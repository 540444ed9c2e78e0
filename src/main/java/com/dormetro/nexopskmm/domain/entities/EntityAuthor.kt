/*
 * Immutable serializable author record where every field is required and non-null, so decoding
 * fails when any field is absent.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityAuthor(
    val id: Int,
    val name: String,
    val email: String,
    val avatar: String,
    val createdAt: String,
    val updatedAt: String,
    val reportEnabled: Boolean,
)
