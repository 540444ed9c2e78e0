/*
 * Deletes a group by forwarding the request unchanged to the groups repository, with no checks or
 * changes in between.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

class UseCaseDeleteGroup(
    private val repository: IRepositoryGroups
) : IUseCaseDeleteGroup {
    override suspend operator fun invoke(request: EntityGroups.Delete.Request) {
        repository.deleteGroup(request)
    }
}
