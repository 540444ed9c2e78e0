/*
 * Contract for fetching one group by id and returning its response wrapper.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups

interface IUseCaseGetGroup {
    suspend operator fun invoke(request: EntityGroups.GetById.Request): EntityGroups.GetById.Response
}
