/*
 * Holds an integer id and a name as a kotlinx.serialization data class, compared by value.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityGroupDeviceItem(
    val id: Int,
    val name: String
)
