/*
 * Operations behind the dock-deletion alert. onDeletionAlertShown receives the dock being shown,
 * while the selection callbacks take no arguments. deleteDock removes a dock by its integer id and
 * declares EntityNetworkError and CancellationException.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorDocksDeletionView: InteractorViewLifeCycleProtocol<Unit> {
    fun onDeletionAlertShown(dock: EntityDocks.Dock)
    fun onDeletionDeleteSelected()
    fun onDeletionCancelSelected()
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun deleteDock(id: Int)
}
