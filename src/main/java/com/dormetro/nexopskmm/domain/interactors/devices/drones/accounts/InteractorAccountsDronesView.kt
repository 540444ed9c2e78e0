/*
 * Serves a drone list screen: it fetches devices through a use case, converts them to drones,
 * keeps the latest list in memory, and reports impressions, taps, swipes and errors to a tracking
 * interactor. The list cached by getDrones is what deleteDrone reads to find the status of the
 * drone being deleted, so the logged status is only non-null once getDrones has returned a list
 * containing that id. Network errors are logged, then rethrown unchanged to the caller.
 */
package com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.IInteractorUTEAssetsDrones
import com.dormetro.nexopskmm.domain.transformers.drones.toDevicesRequest
import com.dormetro.nexopskmm.domain.transformers.drones.toDronesResponse
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseDeleteDevice
import com.dormetro.nexopskmm.domain.usecases.devices.IUseCaseGetDevices
import kotlin.coroutines.cancellation.CancellationException

class InteractorAccountsDronesView(
    private val useCaseGetDevices: IUseCaseGetDevices,
    private val useCaseDeleteDevice: IUseCaseDeleteDevice,
    private val trackingInteractor: IInteractorUTEAssetsDrones
) : IInteractorAccountsDronesView {
    /**
     * Holds the drones from the most recent successful getDrones; it is empty until then and is
     * not updated by deleteDrone.
     */
    private var dronesCache: List<EntityDrones.Drone> = emptyList()

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun didBecomeActive() {
        super.didBecomeActive()
    }

    override suspend fun didBecomeInactive() {
        super.didBecomeInactive()
    }

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun getDrones(request: EntityDrones.Get.Request): EntityDrones.Get.Response {
        try {
            val devicesResponse: EntityDevices.Get.Response = useCaseGetDevices(request.toDevicesRequest())
            val response: EntityDrones.Get.Response = devicesResponse.toDronesResponse()
            // The cache is replaced only after the fetch and conversion have both succeeded, so a
            // failed fetch leaves the previous list in place.
            dronesCache = response.drones
            trackingInteractor.logImpression(
                drones = response.drones.map {
                    EntityDrones.DroneTrackingItem(id = it.id, status = it.status)
                }
            )
            return response
        } catch (e: EntityNetworkError) {
            trackingInteractor.logError(e)
            throw e
        }
    }

    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun deleteDrone(request: EntityDrones.Delete.Request) {
        try {
            // If the id is not in the cache, because nothing was loaded yet or the list is stale,
            // drone is null and status is logged as null, but the delete still goes ahead.
            val drone = dronesCache.find { it.id == request.id }
            val status = drone?.status
            // The click-through is logged before the delete call, so it is recorded even when the
            // delete then fails.
            trackingInteractor.logDeleteClickThrough(drone_id = request.id, status = status)
            useCaseDeleteDevice(request.toDevicesRequest())
        } catch (e: EntityNetworkError) {
            // The error is logged here and then rethrown, so callers still see the same
            // EntityNetworkError.
            trackingInteractor.logError(e)
            throw e
        }
    }

    override fun addDroneTapped() {
        trackingInteractor.logAddClickThrough()
    }

    override fun droneTapped(id: Int, status: String?) {
        trackingInteractor.logDroneClickThrough(
            drone_id = id,
            status = status,
        )
    }

    override fun deleteDroneSwiped(id: Int, status: String?) {
        trackingInteractor.logDeleteSwipeThrough(
            drone_id = id,
            status = status
        )
    }

}
