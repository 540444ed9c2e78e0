/*
 * Updates a member by forwarding the put request to the repository; the call returns no data.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers

class UseCasePutMember(
    private val repository: IRepositoryMembers
) : IUseCasePutMember {

    override suspend operator fun invoke(request: EntityMembers.Put.Request) {
        repository.updateMember(request)
    }
}
