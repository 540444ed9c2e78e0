/*
 * Supplies a fixed role list, with no repository or network call.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers

class UseCaseMemberRole: IUseCaseMemberRole {
    override suspend operator fun invoke(): List<EntityMembers.MemberRole> {
        // A new list is built on each call, in this order.
        return listOf(
            EntityMembers.MemberRole.MEMBER,
            EntityMembers.MemberRole.PILOT
        )
    }
}
