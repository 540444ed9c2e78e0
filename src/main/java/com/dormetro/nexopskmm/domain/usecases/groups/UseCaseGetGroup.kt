/*
 * Fetches one group by handing the request straight to the groups repository and returning its
 * response as it comes back.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

class UseCaseGetGroup(
    private val repository: IRepositoryGroups
) : IUseCaseGetGroup {
    override suspend operator fun invoke(request: EntityGroups.GetById.Request): EntityGroups.GetById.Response {
        return repository.getGroup(request)
    }
}
