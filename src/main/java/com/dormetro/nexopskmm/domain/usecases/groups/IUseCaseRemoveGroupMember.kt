/*
 * Contract for removing one member from a group; it returns nothing.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups

interface IUseCaseRemoveGroupMember {
    suspend operator fun invoke(request: EntityGroups.RemoveMember.Request)
}
