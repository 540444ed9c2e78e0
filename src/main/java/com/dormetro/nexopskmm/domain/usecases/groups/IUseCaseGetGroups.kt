/*
 * Contract for fetching groups, with the request and the paging passed as separate arguments.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityPaging

interface IUseCaseGetGroups {
    suspend operator fun invoke(request: EntityGroups.Get.Request, paging: EntityPaging): EntityGroups.Get.Response
}
