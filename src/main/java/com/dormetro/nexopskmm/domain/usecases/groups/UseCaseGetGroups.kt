/*
 * Fetches groups by passing the request and paging straight to the groups repository. This class
 * adds no paging or filtering logic of its own.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityPaging
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

class UseCaseGetGroups(
    private val repository: IRepositoryGroups
) : IUseCaseGetGroups {
    override suspend operator fun invoke(request: EntityGroups.Get.Request, paging: EntityPaging): EntityGroups.Get.Response {
        return repository.getGroups(request, paging)
    }
}
