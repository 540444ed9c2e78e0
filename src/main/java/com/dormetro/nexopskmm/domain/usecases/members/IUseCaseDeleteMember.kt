/*
 * Contract for deleting a member; success is signalled only by returning.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers

interface IUseCaseDeleteMember {
    suspend operator fun invoke(request: EntityMembers.Delete.Request)
}
