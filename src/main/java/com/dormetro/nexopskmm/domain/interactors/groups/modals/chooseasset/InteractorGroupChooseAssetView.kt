/*
 * Backs a modal for choosing which drones and docks belong to a group. getGroup loads the group
 * and caches its id and name, and the tracking and save methods depend on that cache. Until a load
 * succeeds, the selection, cancel and save methods return without doing anything. Drone and dock
 * lists come from two separate pagination helpers, and the results are JSON-encoded into strings.
 * Network errors are logged through the tracking interactor and then rethrown to the caller.
 */
package com.dormetro.nexopskmm.domain.interactors.groups.modals.chooseasset

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityGroupChooseAssetView
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySort
import com.dormetro.nexopskmm.domain.entities.toChooseAssetView
import com.dormetro.nexopskmm.domain.interactors.tracking.UserModalAction
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.IInteractorUTEGroupChooseAsset
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupChooseAsset
import com.dormetro.nexopskmm.domain.transformers.docks.toDock
import com.dormetro.nexopskmm.domain.transformers.drones.toDrone
import com.dormetro.nexopskmm.domain.usecases.devices.DevicesPaginationHelper
import com.dormetro.nexopskmm.domain.usecases.devices.paginationHelper
import com.dormetro.nexopskmm.domain.usecases.devices.UseCaseGetDevices
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCasePatchGroup

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class InteractorGroupChooseAssetView(
    private val useCaseGetDevices: UseCaseGetDevices,
    private val useCaseGetGroup: IUseCaseGetGroup,
    private val useCasePatchGroup: IUseCasePatchGroup,
    private val trackingInteractor: IInteractorUTEGroupChooseAsset = InteractorUTEGroupChooseAsset(null),
) : IInteractorGroupChooseAssetView {

    /**
     * Only getGroup sets these. currentGroupTrackingItem returns null while either one is still
     * null.
     */
    private var groupId: Int? = null
    private var groupName: String? = null

    /**
     * Separate helpers keep the drone and dock paging state apart, and reset clears both of them.
     */
    private val dronesPaginated: DevicesPaginationHelper = useCaseGetDevices.paginationHelper()
    private val docksPaginated: DevicesPaginationHelper = useCaseGetDevices.paginationHelper()

    private suspend fun getGroup(groupId: Int): EntityGroupChooseAssetView {
        try {
            val response = useCaseGetGroup(EntityGroups.GetById.Request(groupId))

            // Caching the response's id and name is what enables tracking, cancel and save later.
            // If the fetch throws, these fields keep their previous values.
            this.groupId = response.group.id
            this.groupName = response.group.name

            // The impression is logged only after both fields are set, which they are by this
            // point.
            currentGroupTrackingItem()?.let { trackingInteractor.logImpression(it) }

            return response.group.toChooseAssetView()
        } catch (exception: EntityNetworkError) {
            // Only EntityNetworkError is logged here. The exception is rethrown so the caller
            // still sees the failure, and any other exception passes through unlogged.
            trackingInteractor.logError(exception)
            throw exception
        }
    }

    override suspend fun getGroupDetails(groupId: Int): String {
        val entity = getGroup(groupId)
        return Json.encodeToString(entity)
    }

    private suspend fun getDroneList(search: String?, sort: EntitySort?): List<EntityDrones.Drone> {
        try {
            // The type filter limits results to drones, while search and sort are passed through
            // unchanged.
            val devices = dronesPaginated.fetchNextDevicesPage(search, sort, EntityDevices.Filter(type = EntityDevices.Filter.Type.DRONE))

            return devices.map { it.toDrone() }
        } catch (exception: EntityNetworkError) {
            trackingInteractor.logError(exception)
            throw exception
        }
    }

    /**
     * Returns one page per call as a JSON array string, not the accumulated list.
     */
    override suspend fun getAssetDrones(search: String?, sort: EntitySort?): String {
        return Json.encodeToString(getDroneList(search, sort))
    }

    private suspend fun getDockList(search: String?, sort: EntitySort?): List<EntityDocks.Dock> {
        try {
            // Same flow as the drone list, filtered to docks.
            val devices = docksPaginated.fetchNextDevicesPage(search, sort, EntityDevices.Filter(type = EntityDevices.Filter.Type.DOCK))

            return devices.map { it.toDock() }
        } catch (exception: EntityNetworkError) {
            trackingInteractor.logError(exception)
            throw exception
        }
    }

    override suspend fun getAssetDocks(search: String?, sort: EntitySort?): String {
        return Json.encodeToString(getDockList(search, sort))
    }

    /**
     * The elvis return skips logging entirely when no group has been loaded yet.
     */
    override fun droneSelected(drones: List<EntityDrones.Drone>) {
        trackingInteractor.logSelectDrone(
            group = currentGroupTrackingItem() ?: return,
            devices = drones.toTrackingDrones()
        )
    }

    override fun dockSelected(docks: List<EntityDocks.Dock>) {
        trackingInteractor.logSelectDock(
            group = currentGroupTrackingItem() ?: return,
            devices = docks.toTrackingDocks()
        )
    }

    override fun onCancelSelected(selectedDrones: List<EntityDrones.Drone>, selectedDocks: List<EntityDocks.Dock>) {
        // The logged devices list puts drones first, then docks, in their given order.
        trackingInteractor.logClickThrough(
            UserModalAction.CANCEL.value,
            currentGroupTrackingItem() ?: return,
            selectedDrones.toTrackingDrones() + selectedDocks.toTrackingDocks()
        )
    }

    override suspend fun onSaveSelected(selectedDrones: List<EntityDrones.Drone>, selectedDocks: List<EntityDocks.Dock>) {
        // Returning here skips both the SAVE tracking and the patch when no group has been loaded.
        val groupInfo = currentGroupTrackingItem() ?: return
        // The SAVE click is logged before the patch, so it is recorded even if the patch then
        // fails.
        trackingInteractor.logClickThrough(
            UserModalAction.SAVE.value,
            groupInfo,
            selectedDrones.toTrackingDrones() + selectedDocks.toTrackingDocks()
        )

        // For example, drone ids [3, 5] and dock ids [8] become deviceIds [3, 5, 8]. Drones and
        // docks share one id list.
        val selectedIds = selectedDrones.map { it.id } + selectedDocks.map { it.id }

        try {
            // The patch uses the cached group id, not an id passed in by the caller.
            useCasePatchGroup(
                EntityGroups.Patch.Request(
                    id = groupInfo.id,
                    deviceIds = selectedIds
                )
            )
        } catch (exception: EntityNetworkError) {
            trackingInteractor.logError(exception)
            throw exception
        }
    }

    /**
     * Only the paging state is cleared. The cached group id and name remain.
     */
    override suspend fun reset() {
        dronesPaginated.reset()
        docksPaginated.reset()
    }

    /**
     * Tracking takes name from the device name and tags each item with the DRONE
     * type value.
     */
    private fun List<EntityDrones.Drone>.toTrackingDrones(): List<EntityDevices.DeviceTrackingItem> {
        return this.map {
            EntityDevices.DeviceTrackingItem(
                serial = it.serial,
                type = EntityDevices.Filter.Type.DRONE.value,
                name = it.name
            )
        }
    }

    /**
     * Mirrors toTrackingDrones but tags each item with the DOCK type value.
     */
    private fun List<EntityDocks.Dock>.toTrackingDocks(): List<EntityDevices.DeviceTrackingItem> {
        return this.map {
            EntityDevices.DeviceTrackingItem(
                serial = it.serial,
                type = EntityDevices.Filter.Type.DOCK.value,
                name = it.name
            )
        }
    }

    /**
     * Each elvis inside the constructor arguments returns null from the function before any item
     * is built.
     */
    private fun currentGroupTrackingItem(): EntityGroups.InfoTrackingItem? {
        return EntityGroups.InfoTrackingItem(
            id = groupId ?: return null,
            name = groupName ?: return null
        )
    }
}
