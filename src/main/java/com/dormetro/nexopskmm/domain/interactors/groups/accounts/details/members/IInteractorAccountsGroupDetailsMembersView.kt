/*
 * Declares the members-view interactor: suspend calls for loading and removing members, plus plain
 * calls for taps and swipes.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.members

interface IInteractorAccountsGroupDetailsMembersView {
    suspend fun getGroupMembers(groupId: Int): String
    suspend fun removeMember(groupId: Int, memberId: Int)
    fun addMemberTapped()
    fun editTapped()
    fun memberDeleteSwiped(memberId: Int)
}
