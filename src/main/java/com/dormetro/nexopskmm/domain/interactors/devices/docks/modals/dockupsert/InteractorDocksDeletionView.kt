/*
 * Backs the dock-deletion alert by deleting a dock by id through the delete-device use case and
 * logging alert impressions and button choices to the deletion tracking interactor.
 * onDeletionAlertShown caches the alert's dock, and the cancel and delete handlers read id and
 * status from that cache, then clear it. These handlers therefore log only after the alert has
 * been shown, and at most once per showing.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.IInteractorUTEDocksDeletion
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseDeleteDevice
import kotlin.coroutines.cancellation.CancellationException

class InteractorDocksDeletionView(
    private val useCaseDeleteDevice: IUseCaseDeleteDevice,
    private val deletionTrackingInteractor: IInteractorUTEDocksDeletion
) : IInteractorDocksDeletionView {

    /**
     * Holds the dock of the alert now on screen; it is null before the alert is shown and after
     * either button is chosen.
     */
    private var deleteDockCache: EntityDocks.Dock? = null

    override suspend fun didBecomeActive() = super.didBecomeActive()

    override suspend fun didBecomeInactive() = super.didBecomeInactive()

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun deleteDock(id: Int) {
        try {
            val request = EntityDevices.Delete.Request(id)
            useCaseDeleteDevice.invoke(request)
        } catch (error: EntityNetworkError) {
            deletionTrackingInteractor.logError(error)
            // The error is logged and then rethrown so the caller still sees the failure.
            throw error
        }
    }

    override fun onDeletionAlertShown(dock: EntityDocks.Dock) {
        deleteDockCache = dock
        deleteDockCache?.let {
            deletionTrackingInteractor.logImpression(it.id, it.status)
        }
    }

    override fun onDeletionCancelSelected() {
        deleteDockCache?.let {
            deletionTrackingInteractor.logClickThrough(
                action = UserModalAction.CANCEL,
                id = it.id,
                status = it.status
            )
            // Clearing the cache makes a repeated tap log nothing until the alert is shown again.
            deleteDockCache = null
        }
    }

    override fun onDeletionDeleteSelected() {
        deleteDockCache?.let {
            deletionTrackingInteractor.logClickThrough(
                action = UserModalAction.DELETE,
                id = it.id,
                status = it.status
            )
            // Only the click is logged here; the actual removal happens separately in deleteDock,
            // which does not touch this cache.
            deleteDockCache = null
        }
    }
}
