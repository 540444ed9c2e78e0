/*
 * Contract for creating a group and returning the response that creation yields.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups

interface IUseCasePostGroup {
    suspend operator fun invoke(request: EntityGroups.Post.Request): EntityGroups.Post.Response
}
