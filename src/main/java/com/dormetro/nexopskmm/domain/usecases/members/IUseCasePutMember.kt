/*
 * Contract for updating a member from a put request; returns nothing.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers

interface IUseCasePutMember {
    suspend operator fun invoke(request: EntityMembers.Put.Request)
}
