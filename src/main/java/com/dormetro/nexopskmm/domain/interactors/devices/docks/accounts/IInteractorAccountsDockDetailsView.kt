/*
 * Dock-details screen interactor: lifecycle callbacks, a suspending fetch of one dock by id, and
 * edit and share tap handlers.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts

import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorAccountsDockDetailsView : InteractorViewLifeCycleProtocol<Unit> {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getDockDetails(id: Int): EntityDocks.DockDetails?
    fun editDockTapped()
    fun shareDockTapped()
}
