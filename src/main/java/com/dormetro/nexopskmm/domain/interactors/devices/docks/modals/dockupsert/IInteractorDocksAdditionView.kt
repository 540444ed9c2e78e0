/*
 * Operations behind the dock-addition screen: the on-methods report screen and button events,
 * while the suspend methods create the dock and check name and serial input. All suspend methods
 * declare CancellationException, and createDock can also fail with EntityNetworkError.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorDocksAdditionView: InteractorViewLifeCycleProtocol<Unit> {
    fun onAdditionCancelSelected(newDock: EntityDevices.UpsertParams)
    fun onAdditionScreenShown()
    fun onAdditionSaveSelected(newDock: EntityDevices.UpsertParams)
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun createDock(newDock: EntityDevices.UpsertParams): EntityDocks.Dock
    @Throws(CancellationException::class)
    suspend fun validateName(name: String): String?
    @Throws(CancellationException::class)
    suspend fun validateSerial(serial: String): String?
}
