/*
 * Serializable author record. Only report_enabled maps from a snake_case key, and the other JSON
 * keys match the property names.
 */
package com.dormetro.nexopskmm.api.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DTOAuthor(
	val id: Int,
	val name: String,
	val email: String,
	val avatar: String,
	val createdAt: String,
	val updatedAt: String,
	@SerialName(value = "report_enabled") val reportEnabled: Boolean,
)
