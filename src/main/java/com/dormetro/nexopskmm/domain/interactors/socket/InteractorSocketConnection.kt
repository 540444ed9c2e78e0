package com.dormetro.nexopskmm.domain.interactors.socket

import com.dormetro.nexopskmm.domain.entities.EntitySocket
import com.dormetro.nexopskmm.domain.usecases.socket.IUseCaseMemberOnlineSocket
import com.dormetro.nexopskmm.domain.usecases.socket.IUseCaseSocketConnection
import kotlinx.coroutines.flow.Flow

/**
 * Facade pública de dominio para el subsistema de socket.
 *
 * Compone [IUseCaseSocketConnection] para ciclo de vida y reconexión, y
 * [IUseCaseMemberOnlineSocket] para el caso de uso bidireccional de presencia (send + observe).
 * Los métodos no contienen lógica de negocio; delegan en los use cases correspondientes.
 */
class InteractorSocketConnection(
    private val useCaseSocketConnection: IUseCaseSocketConnection,
    private val useCaseMemberOnlineSocket: IUseCaseMemberOnlineSocket,
) : IInteractorSocketConnection {

    override suspend fun connect() {
        useCaseSocketConnection.connect()
    }

    override suspend fun disconnect() {
        useCaseSocketConnection.disconnect()
    }

    override suspend fun reconnect() {
        useCaseSocketConnection.reconnect()
    }

    /**
     * Presence sending and observing both go to the member-online use case. Lifecycle calls go to
     * the connection use case.
     */
    override suspend fun sendOnline(clientId: Int) {
        useCaseMemberOnlineSocket.send(clientId)
    }

    /**
     * Returns the use case's flow as is, with no mapping or buffering added here.
     */
    override fun observeOnline(): Flow<EntitySocket.MemberOnline> =
        useCaseMemberOnlineSocket.observe()
}
