package com.dormetro.nexopskmm.domain.usecases.socket

/**
 * # IUseCaseSocketConnection
 *
 * Controla la conexión del socket de eventos en tiempo real.
 */
interface IUseCaseSocketConnection {

    /** Abre la conexión con el servidor de eventos. */
    suspend fun connect()

    /** Cierra la conexión con el servidor de eventos. */
    suspend fun disconnect()

    /** Reconecta con el servidor de eventos. */
    suspend fun reconnect()
}
