/*
 * Suspending calls for the client: check that it exists, read, patch and delete its info, get an
 * approximate location and fetch chat participants, each yielding a response or a network error.
 */
package com.dormetro.nexopskmm.api.servers.serverclients

import com.dormetro.nexopskmm.api.repos.repoclients.dto.DTOClients
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerClients {

    suspend fun getClientExists(): IDTOResult<DTOClients.GetExists.Response, DTONetworkError>
    suspend fun getClientInfo(): IDTOResult<DTOClients.GetInfo.Response, DTONetworkError>
    /**
     * Patch and delete return Unit on success, so callers only learn whether the call worked.
     */
    suspend fun patchClientInfo(request: DTOClients.PatchInfo.Request): IDTOResult<Unit, DTONetworkError>
    suspend fun deleteClientInfo(): IDTOResult<Unit, DTONetworkError>

    suspend fun getApproxLocation(): IDTOResult<DTOClients.GetApproxLocation.Response, DTONetworkError>

    suspend fun getChatsParticipants(dto: DTOClients.GetChatsParticipants.Request): IDTOResult<DTOClients.GetChatsParticipants.Response, DTONetworkError>

}
