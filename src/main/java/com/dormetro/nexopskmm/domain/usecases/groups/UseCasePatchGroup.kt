/*
 * Patches a group by forwarding the request unchanged to the groups repository. The
 * updateGroupAssets extension builds such a request with only an id and device ids.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

class UseCasePatchGroup(
    private val repository: IRepositoryGroups
) : IUseCasePatchGroup {
    override suspend operator fun invoke(request: EntityGroups.Patch.Request) {
        repository.patchGroup(request)
    }
}
