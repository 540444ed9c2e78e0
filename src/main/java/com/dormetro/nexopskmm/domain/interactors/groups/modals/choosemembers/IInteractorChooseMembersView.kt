/*
 * Declares the choose-members interactor: it extends the view lifecycle protocol with a String
 * result, loads member lists as strings, and reports selections and action taps by member id.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.choosemembers

import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorChooseMembersView: InteractorViewLifeCycleProtocol<String> {
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun didBecomeActive(): String
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getMembers(request: EntityMembers.Get.Request): String
    fun memberSelected(members: List<Int>)
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun actionTapped(action: String,  members: List<Int>)
}
