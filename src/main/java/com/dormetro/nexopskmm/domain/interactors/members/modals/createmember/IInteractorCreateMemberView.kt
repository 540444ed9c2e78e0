/*
 * Declares the Create Member modal's operations: creating a member, loading roles, checking an
 * email, and tracking hooks for cancel and role choice.
 */
package com.dormetro.nexopskmm.domain.interactors.members.modals.createmember

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol

import java.util.concurrent.CancellationException

/** Defines the business logic for the Create Member modal. */
interface IInteractorCreateMemberView : InteractorViewLifeCycleProtocol<Unit>{


    @Throws(EntityNetworkError::class, CancellationException::class)
    suspend fun createMember(request: EntityMembers.Post.Request)
    /**
     * The implementation returns the roles as a JSON array string, not as a list.
     */
    suspend fun getMembersRoles() : String
    /**
     * Returns null when the email passes or no rule exists; otherwise returns the rule's error
     * message.
     */
    @Throws( CancellationException::class)
    suspend fun validateEmail (email : String): String?
    fun onAdditionCancelSelected(email: String? = null, role: EntityMembers.MemberRole? = null)
    fun roleSelected(email: String? = null, role: EntityMembers.MemberRole)
}
