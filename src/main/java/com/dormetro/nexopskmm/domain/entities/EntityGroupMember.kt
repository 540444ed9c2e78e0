/*
 * Holds one group member's record, with a required id, email and role and optional drone, login,
 * location and stream details that default to null.
 */
package com.dormetro.nexopskmm.domain.entities

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization makes a serializer for this class, so input may leave out any field that
 * has a default, and that field then decodes to null.
 */
@Serializable
data class EntityGroupMember(
    val id: Int,
    val groupId: Int? = null,
    val email: String,
    val droneStatus: String? = null,
    val droneModel: String? = null,
    val droneGpsSignalLevel: String? = null,
    val role: EntityMembers.MemberRole,
    val hasAccess: Boolean? = null,
    val unitNumber: Int? = null,
    val isLogin: Boolean? = null,
    val isOnline: Boolean? = null,
    val participant: EntityParticipant? = null,
    val lastLocation: EntityLocation? = null,
    val stream: EntityStreamInfo? = null,
)
