package com.dormetro.nexopskmm.domain.usecases.socket

import com.dormetro.nexopskmm.domain.entities.EntitySocket
import kotlinx.coroutines.flow.Flow

/**
 * # IUseCaseMemberGeolocationSocket
 *
 * Envía y observa eventos de geolocalización.
 */
interface IUseCaseMemberGeolocationSocket {

    /**
     * Emite la ubicación actual del miembro al servidor.
     *
     * @param coords coordenadas geográficas.
     * @param timestamp fecha/hora de la ubicación, opcional.
     */
    suspend fun send(
        coords: EntitySocket.Coordinates,
        timestamp: String? = null,
    )

    /** Observa ubicaciones compartidas entre miembros. */
    fun observe(): Flow<EntitySocket.MemberLocation>
}
