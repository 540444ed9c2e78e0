/*
 * Loads one dock's details by id by combining the device, converted to a dock, with the Argos bind
 * credentials, and reports impressions, errors and edit or share taps to the tracking interactor.
 * getDockDetails stores the converted dock in dockCache, and the two tap handlers read that cache,
 * so they log nothing until a fetch has got at least as far as the conversion. Network errors are
 * logged and then rethrown to the caller.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.IInteractorUTEDockInfo
import com.dormetro.nexopskmm.domain.transformers.docks.toDock
import com.dormetro.nexopskmm.domain.usecases.argos.IUseCaseGetArgosBindInfo
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevice

class InteractorAccountsDockDetailsView(
    private val useCaseGetDevice: IUseCaseGetDevice,
    private val useCaseGetArgosBindInfo: IUseCaseGetArgosBindInfo,
    private val trackingInteractor: IInteractorUTEDockInfo
) : IInteractorAccountsDockDetailsView {

    /**
     * Last dock converted by getDockDetails; null until then, and kept even if the later
     * credentials call fails.
     */
    private var dockCache: EntityDocks.Dock? = null

    override suspend fun getDockDetails(id: Int): EntityDocks.DockDetails {
        try {
            val response = useCaseGetDevice.invoke(EntityDevices.GetById.Request(id))
            val dock = response.device.toDock().also { dockCache = it }
            // The impression is logged before the credentials are fetched, so it is recorded even
            // when that call throws.
            dock.also { trackingInteractor.logImpression(it.id, it.serial, it.name, "") }

            val argosCredentials = useCaseGetArgosBindInfo.invoke()
            return EntityDocks.DockDetails(
                dock,
                argosCredentials.username,
                argosCredentials.password,
                argosCredentials.endpoint,
                argosCredentials.orgId
            )
        } catch (e: EntityNetworkError) {
            // Only EntityNetworkError is caught and logged; rethrowing keeps the failure visible
            // to the caller, while other exceptions pass through unlogged.
            trackingInteractor.logError(e)
            throw e
        }
    }

    override fun editDockTapped() {
        // Does nothing when no dock has been loaded yet.
        dockCache?.also {
            trackingInteractor.logEditClickThrough(it.id, it.serial, it.name, "")
        }
    }

    override fun shareDockTapped() {
        dockCache?.also {
            trackingInteractor.logShareClickThrough(it.id, it.serial, it.name, "")
        }
    }
}
