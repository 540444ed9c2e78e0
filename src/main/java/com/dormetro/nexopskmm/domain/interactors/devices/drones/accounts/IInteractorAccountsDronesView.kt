/*
 * Contract for the accounts drones list interactor. Its suspend calls fetch and delete drones, and
 * it has handlers for the add tap, the drone tap and the delete swipe.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts

import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorAccountsDronesView : InteractorViewLifeCycleProtocol<Unit> {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getDrones(request: EntityDrones.Get.Request): EntityDrones.Get.Response
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun deleteDrone(request: EntityDrones.Delete.Request)
    fun addDroneTapped()
    fun droneTapped(id: Int, status: String?)
    fun deleteDroneSwiped(id: Int, status: String?)

}
