/*
 * Fetches members by passing the request to the members repository and returning its response as
 * is.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers

class UseCaseGetMembers(
    private val repository: IRepositoryMembers
) : IUseCaseGetMembers {

    override suspend operator fun invoke(request: EntityMembers.Get.Request): EntityMembers.Get.Response {
        return repository.getMembers(request)
    }
}
