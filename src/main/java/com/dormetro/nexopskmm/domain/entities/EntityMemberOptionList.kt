/*
 * Serializable holder pairing a list of member option items with lastPage.
 */
package com.dormetro.nexopskmm.domain.entities

@kotlinx.serialization.Serializable
data class EntityMemberOptionList(
    val lastPage: Int,
    val members: List<EntityMemberOptionItem>
)
