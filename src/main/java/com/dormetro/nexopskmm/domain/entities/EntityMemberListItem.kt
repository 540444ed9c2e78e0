/*
 * Serializable member record holding an id, name, email and a nullable avatar.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class EntityMemberListItem(
    val id: Int, val name: String, val email: String, val avatar: EntityAvatar?
)
