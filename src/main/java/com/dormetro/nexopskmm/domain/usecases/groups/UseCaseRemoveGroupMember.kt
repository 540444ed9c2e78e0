/*
 * Removes a member by forwarding the request to the groups repository. The removeMember extension
 * builds this request from a group id and a member id.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

class UseCaseRemoveGroupMember(
    private val repository: IRepositoryGroups
) : IUseCaseRemoveGroupMember {
    override suspend operator fun invoke(request: EntityGroups.RemoveMember.Request) {
        repository.removeGroupMember(request)
    }
}
