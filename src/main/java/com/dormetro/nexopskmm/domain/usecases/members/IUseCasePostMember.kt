/*
 * Contract for storing a new member from a post request, returning its response.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers

interface IUseCasePostMember {
    suspend operator fun invoke(request: EntityMembers.Post.Request): EntityMembers.Post.Response
}
