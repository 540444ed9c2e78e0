/*
 * Serializable pair of page and limit integers, with no range checks on either.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityPaging(
    val page: Int,
    val limit: Int
)
