/*
 * Holds optional criteria for filtering groups, including a member role and id list, each
 * defaulting to null.
 */
package com.dormetro.nexopskmm.api.shared

import com.dormetro.nexopskmm.api.repos.repomembers.dto.DTOMembers

data class DTOGroupsFilter(
    val id: List<Int>? = null,
    val isGeneral: Boolean? = null,
    val hasAccess: Boolean? = null,
    val isParticipant: Boolean? = null,
    val memberRole: DTOMembers.MemberRole? = null,
    val withMembersCount: Boolean? = null,
)
