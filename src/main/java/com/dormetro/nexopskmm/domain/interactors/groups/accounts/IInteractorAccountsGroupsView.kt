package com.dormetro.nexopskmm.domain.interactors.groups.accounts

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

/**
 * The lifecycle protocol carries no payload, hence Unit.
 */
interface IInteractorAccountsGroupsView : InteractorViewLifeCycleProtocol<Unit> {

    @Throws(EntityNetworkError::class, EntityGroups.Get.Error::class, CancellationException::class)
    suspend fun loadNextPage(request: EntityGroups.Get.Request): String

    /**
     * Resets any stored View/Model for the Interactor.
     */
    fun reset()



    // MARK: - Analytics Methods

    /**
     * Logs when "Add Group" button is tapped.
     */
    fun addGroupTapped()

    /**
     * Logs when user selected a group.
     */
    fun groupSelected(id: Int, name: String, membersCount: Int)
}
