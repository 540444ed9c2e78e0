package com.dormetro.nexopskmm.domain.usecases.socket

import com.dormetro.nexopskmm.domain.entities.EntitySocket
import kotlinx.coroutines.flow.Flow

/**
 * # IUseCaseMemberOnlineSocket
 *
 * Envía el estado de conexión y observa cambios de presencia de otros miembros.
 */
interface IUseCaseMemberOnlineSocket {

    /** Notifica al servidor que este miembro está en línea. */
    suspend fun send(clientId: Int)

    /** Observa el estado online/offline de otros miembros. */
    fun observe(): Flow<EntitySocket.MemberOnline>
}
