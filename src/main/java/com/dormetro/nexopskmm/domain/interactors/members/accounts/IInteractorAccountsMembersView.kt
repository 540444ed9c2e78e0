/*
 * Declares what the accounts members screen can ask of its interactor. Two suspending calls load
 * members as a string or delete one, and both may throw EntityNetworkError or
 * CancellationException. Plain hooks report taps, swipes and the delete alert.
 */
package com.dormetro.nexopskmm.domain.interactors.members.accounts

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorAccountsMembersView : InteractorViewLifeCycleProtocol<Unit> {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getMembers(request: EntityMembers.Get.Request): String
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun removeMember(request: EntityMembers.Delete.Request)
    fun addMemberTapped()
    fun deleteMemberSwiped(id: Int, name: String, email: String)
    fun deleteAlertShown()
    fun deleteAlertActionTapped(action: String)
}
