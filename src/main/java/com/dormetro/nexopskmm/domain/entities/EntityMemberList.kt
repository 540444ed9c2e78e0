/*
 * Pairs a list of member items with an Int lastPage, serializable through kotlinx.serialization.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityMemberList(
    val lastPage: Int,
    val members: List<EntityMemberListItem>
)
