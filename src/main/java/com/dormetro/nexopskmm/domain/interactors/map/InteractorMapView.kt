package com.dormetro.nexopskmm.domain.interactors.map

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityGroupDetail
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySocket
import com.dormetro.nexopskmm.domain.entities.map.EntityMapDock
import com.dormetro.nexopskmm.domain.entities.map.EntityMapDrone
import com.dormetro.nexopskmm.domain.interactors.groups.IInteractorGetGroups
import com.dormetro.nexopskmm.domain.transformers.map.toMapDock
import com.dormetro.nexopskmm.domain.transformers.map.toMapDrone
import com.dormetro.nexopskmm.domain.usecases.groups.IUseCaseGetGroup
import com.dormetro.nexopskmm.domain.usecases.groups.assetDevices
import com.dormetro.nexopskmm.domain.usecases.groups.groupDetails
import com.dormetro.nexopskmm.domain.usecases.socket.IUseCaseMemberGeolocationSocket
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Serves the map screen: group lists and single groups come back as JSON strings, docks and drones
 * as mapped entities, and member locations go in and out through the geolocation socket use case.
 * reset goes to interactorGetGroups, the same object whose fetchNextPage backs getGroups.
 */
class InteractorMapView(
    private val interactorGetGroups: IInteractorGetGroups,
    private val useCaseGetGroup: IUseCaseGetGroup,
    private val useCaseMemberGeolocationSocket: IUseCaseMemberGeolocationSocket,
) : IInteractorMapView {

    /**
     * When called from Swift or Objective-C, EntityNetworkError and a cancellation are passed back
     * as errors; any other exception thrown here terminates the program.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun getGroups(request: EntityGroups.Get.Request): String {
        // Each call goes through fetchNextPage, so which page is returned depends on earlier calls
        // and on reset. When no page comes back, the list is empty and the result is "[]".
        val list = getGroupList(request)
        return Json.encodeToString(ListSerializer(EntityGroupDetail.serializer()), list)
    }

    override suspend fun getGroupById(groupId: Int): String {
        // Without a @Throws annotation, only a cancellation reaches Swift or Objective-C callers
        // as an error.
        return Json.encodeToString(EntityGroupDetail.serializer(), getGroupDetails(groupId))
    }

    /**
     * Only the group's devices of that type are mapped (as the devices jobs filter them), and the
     * group details are fetched again on each call.
     */
    override suspend fun getGroupDocks(groupId: Int): List<EntityMapDock> {
        return useCaseGetGroup.groupDetails(groupId).assetDevices()
            .filter { it.type == EntityDevices.Filter.Type.DOCK.value }.map { it.toMapDock() }
    }

    override suspend fun getGroupDrones(groupId: Int): List<EntityMapDrone> {
        // Calling getGroupDocks and then this for the same group fetches that group's details
        // twice.
        return useCaseGetGroup.groupDetails(groupId).assetDevices()
            .filter { it.type == EntityDevices.Filter.Type.DRONE.value }.map { it.toMapDrone() }
    }

    override fun observeMemberLocations(): Flow<EntitySocket.MemberLocation> {
        // The use case's flow is returned as it is, with no filtering by group or member.
        return useCaseMemberGeolocationSocket.observe()
    }

    override suspend fun sendLocation(coords: EntitySocket.Coordinates, timestamp: String?) {
        // A null timestamp is passed on unchanged; any default is left to the use case.
        useCaseMemberGeolocationSocket.send(coords, timestamp)
    }

    override fun reset() {
        interactorGetGroups.reset()
    }

    @Throws(EntityNetworkError::class)
    private suspend fun getGroupList(request: EntityGroups.Get.Request): List<EntityGroupDetail> {
        // Both a null page and a page whose groups are null give an empty list rather than an
        // error.
        return interactorGetGroups.fetchNextPage(request)?.groups.orEmpty()
    }


    /**
     * The result is not cached, so every getGroupById call asks useCaseGetGroup again.
     */
    private suspend fun getGroupDetails(
        id: Int,
    ): EntityGroupDetail = useCaseGetGroup.groupDetails(id)
}
