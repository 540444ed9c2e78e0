/*
 * Operations behind the dock-edition screen. Event callbacks cover showing, saving, cancelling,
 * deleting and picking a picture. Suspend calls load a dock by id, validate a name and apply an
 * update by id, returning the resulting dock.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorDocksEditionView: InteractorViewLifeCycleProtocol<Unit> {
    fun onEditionCancelSelected()
    fun onEditionPictureSelected()
    fun onEditionScreenShown(dock: EntityDocks.Dock)
    fun onEditionSaveSelected(updatedDock: EntityDevices.UpsertParams)
    fun onEditionDeleteSelected()
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getDockDetails(id: Int): EntityDocks.Dock
    /**
     * Unlike the two network calls around it, validateName declares only CancellationException.
     */
    @Throws(CancellationException::class)
    suspend fun validateName(name: String): String?
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun updateDock(id: Int, dock: EntityDevices.UpsertParams): EntityDocks.Dock
}
