/*
 * Deletes a member by forwarding the request to the members repository.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers

class UseCaseDeleteMember(
    private val repository: IRepositoryMembers
) : IUseCaseDeleteMember {

    override suspend operator fun invoke(request: EntityMembers.Delete.Request) {
        // Nothing is returned, so failures reach callers only as exceptions.
        repository.deleteMember(request)
    }
}
