/*
 * Sends this member's location and exposes locations shared by other members, both by forwarding
 * to the socket connection repository without buffering or transforming anything.
 */
package com.dormetro.nexopskmm.domain.usecases.socket

import com.dormetro.nexopskmm.domain.entities.EntitySocket
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection
import kotlinx.coroutines.flow.Flow

/**
 * # UseCaseMemberGeolocationSocket
 *
 * Delega en [IRepositorySocketConnection] el envío y la observación
 * de eventos de geolocalización.
 */
class UseCaseMemberGeolocationSocket(
    private val repository: IRepositorySocketConnection,
) : IUseCaseMemberGeolocationSocket {

    /**
     * The null default for timestamp comes from the interface, because an override cannot
     * redeclare defaults; a null value is passed to the repository as is.
     */
    override suspend fun send(
        coords: EntitySocket.Coordinates,
        timestamp: String?,
    ) = repository.sendLocation(coords, timestamp)

    override fun observe(): Flow<EntitySocket.MemberLocation> =
        repository.observeMemberLocations()
}
