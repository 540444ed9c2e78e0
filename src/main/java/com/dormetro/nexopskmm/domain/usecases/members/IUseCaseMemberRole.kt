/*
 * Contract for supplying a list of member roles, without arguments.
 */
package com.dormetro.nexopskmm.domain.usecases.members

import com.dormetro.nexopskmm.domain.entities.EntityMembers

interface IUseCaseMemberRole {
    suspend operator fun invoke(): List<EntityMembers.MemberRole>
}
