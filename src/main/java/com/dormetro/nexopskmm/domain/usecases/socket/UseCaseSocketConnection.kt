/*
 * Opens, closes and reopens the real-time event socket by forwarding each call to the repository;
 * any required call order rests with the repository and its callers.
 */
package com.dormetro.nexopskmm.domain.usecases.socket

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection

/**
 * # UseCaseSocketConnection
 *
 * Delega en [IRepositorySocketConnection] el ciclo de vida de conexión.
 */
class UseCaseSocketConnection(
    private val repository: IRepositorySocketConnection,
) : IUseCaseSocketConnection {

    override suspend fun connect() = repository.connect()

    override suspend fun disconnect() = repository.disconnect()

    override suspend fun reconnect() = repository.reconnect()
}
