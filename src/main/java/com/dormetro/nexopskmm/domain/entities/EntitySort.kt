/*
 * Serializable sort instruction naming a column and an order, both as free strings.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntitySort(
    val column: String,
    val order: String
)
