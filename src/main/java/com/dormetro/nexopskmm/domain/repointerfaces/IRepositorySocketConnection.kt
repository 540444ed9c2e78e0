/*
 * Declares a socket connection with suspending connect, disconnect, reconnect and send calls, plus
 * Flows for state, member locations, online status and errors.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntitySocket
import kotlinx.coroutines.flow.Flow

interface IRepositorySocketConnection {
    suspend fun connect()
    suspend fun disconnect()
    suspend fun reconnect()
    fun getState(): Flow<EntitySocket.State>
    fun observeMemberLocations(): Flow<EntitySocket.MemberLocation>
    fun observeMemberOnline(): Flow<EntitySocket.MemberOnline>
    fun observeErrors(): Flow<EntitySocket.Error>
    /**
     * timestamp defaults to null, so callers may send only coordinates.
     */
    suspend fun sendLocation(coords: EntitySocket.Coordinates, timestamp: String? = null)
    suspend fun sendOnline(clientId: Int)
}
