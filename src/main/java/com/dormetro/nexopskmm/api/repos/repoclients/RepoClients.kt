/*
 * Implements the clients repository by delegating each call to the clients server. Requests are
 * converted from entities to DTOs before a call, and responses are converted back to entities
 * after it. Calls that return data unwrap the server result with getOrThrow before mapping it,
 * while patch and delete only pass it through requireSuccess and return Unit.
 */
package com.dormetro.nexopskmm.api.repos.repoclients

import com.dormetro.nexopskmm.api.repos.repoclients.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repoclients.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.serverclients.IServerClients
import com.dormetro.nexopskmm.api.shared.transformer.getOrThrow
import com.dormetro.nexopskmm.api.shared.transformer.requireSuccess
import com.dormetro.nexopskmm.domain.entities.EntityClients
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryClients

internal class RepoClients(
    private val serverClients: IServerClients
) : IRepositoryClients {

    override suspend fun getClientInfo(): EntityClients.GetInfo.Response =
        serverClients.getClientInfo()
            .getOrThrow()
            .transformToEntity()


    /**
     * This is the only read that sends a request. It is converted to its DTO before the server
     * call.
     */
    override suspend fun getChatsParticipants(
        request: EntityClients.GetChatsParticipants.Request
    ): EntityClients.GetChatsParticipants.Response =
        serverClients.getChatsParticipants(request.transformToDTO())
            .getOrThrow()
            .transformToEntity()


    override suspend fun getClientExists(): EntityClients.GetExists.Response =
        serverClients.getClientExists()
            .getOrThrow()
            .transformToEntity()


    /**
     * No response body is mapped. The caller learns of success only through requireSuccess
     * returning normally.
     */
    override suspend fun patchClientInfo(request: EntityClients.PatchInfo.Request) {
        serverClients.patchClientInfo(request.transformToDTO())
            .requireSuccess()
    }

    override suspend fun deleteClientInfo() {
        serverClients.deleteClientInfo()
            .requireSuccess()
    }

    override suspend fun getApproxLocation(): EntityClients.GetApproxLocation.Response =
        serverClients.getApproxLocation()
            .getOrThrow()
            .transformToEntity()
}
