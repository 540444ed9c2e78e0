/*
 * Domain contract for the socket: suspend calls for the connection lifecycle and for sending
 * presence, plus a non-suspending Flow of member-online events.
 */
package com.dormetro.nexopskmm.domain.interactors.socket

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySocket
import kotlin.Throws
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

interface IInteractorSocketConnection {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun connect()

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun disconnect()

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun reconnect()

    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun sendOnline(clientId: Int)

    /**
     * Not suspend: it returns a Flow that emits member-online events once collected.
     */
    fun observeOnline(): Flow<EntitySocket.MemberOnline>
}
