/*
 * Declares what the choose-asset modal can ask of its interactor: load a group and drone or dock
 * lists as strings, report selections, and save or cancel the chosen drones and docks.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.chooseasset

import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySort
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorGroupChooseAssetView {
    suspend fun reset()

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getGroupDetails(groupId: Int): String
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getAssetDrones(search: String? = null, sort: EntitySort? = null): String
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getAssetDocks(search: String? = null, sort: EntitySort? = null): String
    fun droneSelected(drones: List<EntityDrones.Drone>)
    fun dockSelected(docks: List<EntityDocks.Dock>)
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun onSaveSelected(
        selectedDrones: List<EntityDrones.Drone>,
        selectedDocks: List<EntityDocks.Dock>,
    )

    fun onCancelSelected(
        selectedDrones: List<EntityDrones.Drone>,
        selectedDocks: List<EntityDocks.Dock>,
    )
}
