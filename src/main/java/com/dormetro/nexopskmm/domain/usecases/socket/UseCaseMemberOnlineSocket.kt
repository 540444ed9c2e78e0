package com.dormetro.nexopskmm.domain.usecases.socket

import com.dormetro.nexopskmm.domain.entities.EntitySocket
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection
import kotlinx.coroutines.flow.Flow

/**
 * # UseCaseMemberOnlineSocket
 *
 * Delega en [IRepositorySocketConnection] el envío y la observación
 * de eventos de estado online/offline de miembros.
 */
class UseCaseMemberOnlineSocket(
    private val repository: IRepositorySocketConnection,
) : IUseCaseMemberOnlineSocket {

    /**
     * Returns whatever sendOnline returns, which must be Unit to match the interface.
     */
    override suspend fun send(clientId: Int) =
        repository.sendOnline(clientId)

    /**
     * The repository flow is returned unchanged.
     */
    override fun observe(): Flow<EntitySocket.MemberOnline> =
        repository.observeMemberOnline()
}
