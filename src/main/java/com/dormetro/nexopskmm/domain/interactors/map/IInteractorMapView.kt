/*
 * Declares the map screen's operations: group lookups, dock and drone lists, sending coordinates
 * over a socket, observing members' locations, and reset. Every suspend method lists
 * EntityNetworkError and CancellationException in @Throws, so callers must handle both;
 * sendLocation's timestamp defaults to null.
 */
package com.dormetro.nexopskmm.domain.interactors.map

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySocket
import com.dormetro.nexopskmm.domain.entities.map.EntityMapDock
import com.dormetro.nexopskmm.domain.entities.map.EntityMapDrone
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Interactor contract for the Map View screen.
 *
 * Exposes:
 *  - GROUP DATA  : [getGroups], [getGroupById], [getGroupDocks], [getGroupDrones]
 *  - SOCKET      : [sendLocation], [observeMemberLocations]
 */
interface IInteractorMapView {

    // ── Group data ────────────────────────────────────────────────────────────────

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getGroups(request: EntityGroups.Get.Request): String?
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getGroupById(groupId: Int): String?
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getGroupDocks(groupId: Int): List<EntityMapDock>
    /**
     * Dock and drone lists are non-null, unlike the group lookups, which return nullable String
     * results.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getGroupDrones(groupId: Int): List<EntityMapDrone>

    // ── Socket ────────────────────────────────────────────────────────────────────

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun sendLocation(coords: EntitySocket.Coordinates, timestamp: String? = null)
    /**
     * This method is neither suspend nor declared as throwing; it returns a Flow, which emits
     * member locations only while it is collected.
     */
    fun observeMemberLocations(): Flow<EntitySocket.MemberLocation>

    // ── Lifecycle ─────────────────────────────────────────────────────────────────

    fun reset()
}
