/*
 * Fetches a list of docks by turning the docks request into a devices request and the devices
 * response back into docks. It caches the result and reports impressions, errors, provisioning
 * status and user taps to the assets tracking interactor. The per-dock tap handlers look up the id
 * in the list from the last successful getDocks call, so they log nothing before any fetch or for
 * ids not in that list.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts

import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.IInteractorUTEAssetsDocks
import com.dormetro.nexopskmm.domain.transformers.docks.toDevicesRequest
import com.dormetro.nexopskmm.domain.transformers.docks.toDocksResponse
import com.dormetro.nexopskmm.domain.usecases.argos.IUseCaseGetArgosBindInfo
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevices

class InteractorAccountsDocksView(
    private val useCaseGetDevices: IUseCaseGetDevices,
    private val useCaseGetArgosBindInfo: IUseCaseGetArgosBindInfo,
    private val assetsTrackingInteractor: IInteractorUTEAssetsDocks
) : IInteractorAccountsDocksView {

    /**
     * Replaced as a whole by each successful getDocks; starts empty, so lookups find nothing
     * before the first fetch.
     */
    private var docksCache: List<EntityDocks.Dock> = listOf()

    override suspend fun getDocks(request: EntityDocks.Get.Request): EntityDocks.Get.Response {
        try {
            return request.toDevicesRequest().let { req ->
                useCaseGetDevices.invoke(req).toDocksResponse().also { resp ->
                    docksCache = resp.docks
                    // One impression call carries the whole list, made after the cache is updated.
                    assetsTrackingInteractor.logImpression(resp.docks)
                }
            }
        } catch (e: EntityNetworkError) {
            // Only network errors are logged; rethrowing leaves the caller to handle the failure.
            assetsTrackingInteractor.logError(e)
            throw e
        }
    }

    override suspend fun getProvisioningStatus(): String {
        // Not wrapped in a try, so a failure here propagates without an error being logged.
        return useCaseGetArgosBindInfo.invoke().also {
            assetsTrackingInteractor.logProvisioningStatusFetched(it.provisionStatus)
        }.provisionStatus
    }

    override fun onAddDockTapped() {
        assetsTrackingInteractor.logAddClickThrough()
    }

    override fun onDockTapped(id: Int) {
        // firstOrNull takes the first dock with a matching id; if id 7 is not cached, nothing is
        // logged.
        docksCache.firstOrNull { it.id == id }?.also { assetsTrackingInteractor.logDockClickThrough(it.id, it.status) }
    }

    override fun onDeleteDockSwiped(id: Int) {
        // Same lookup as onDockTapped, so a swipe on an id not in the cache is ignored.
        docksCache.firstOrNull { it.id == id }
            ?.also { assetsTrackingInteractor.logDeleteSwipeThrough(it.id, it.status) }
    }
}
