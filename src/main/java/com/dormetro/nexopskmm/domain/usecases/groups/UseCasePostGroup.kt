/*
 * Creates a group by passing the request to the groups repository and returning the repository's
 * response unchanged.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

class UseCasePostGroup(
    private val repository: IRepositoryGroups
) : IUseCasePostGroup {
    override suspend operator fun invoke(request: EntityGroups.Post.Request): EntityGroups.Post.Response {
        return repository.postGroup(request)
    }
}
