/*
 * Docks-view interactor: lifecycle callbacks, suspending fetches of docks and of a provisioning
 * status string, and handlers for tapping, adding and swipe-deleting a dock.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts

import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.lifecycle.InteractorViewLifeCycleProtocol
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorAccountsDocksView : InteractorViewLifeCycleProtocol<Unit> {
    /**
     * Both fetches declare CancellationException and EntityNetworkError so Kotlin/Native can pass
     * them to Objective-C and Swift callers as errors instead of terminating.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getDocks(request: EntityDocks.Get.Request): EntityDocks.Get.Response
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getProvisioningStatus(): String

    fun onDockTapped(id: Int)
    fun onAddDockTapped()
    fun onDeleteDockSwiped(id: Int)
}
