/*
 * Contract for fetching members: takes a get request, returns its response.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers

interface IUseCaseGetMembers {
    suspend operator fun invoke(request: EntityMembers.Get.Request): EntityMembers.Get.Response
}
