/*
 * Creates a member by passing the post request to the repository's store call and returning its
 * response.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers

class UseCasePostMember(
    private val repository: IRepositoryMembers
) : IUseCasePostMember {

    override suspend operator fun invoke(request: EntityMembers.Post.Request): EntityMembers.Post.Response {
        return repository.storeMember(request)
    }
}
