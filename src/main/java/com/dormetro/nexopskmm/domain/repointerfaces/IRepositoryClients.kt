/*
 * Declares suspending client operations: existence check, info read, patch, delete, approximate
 * location and chat participants lookup.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityClients

interface IRepositoryClients {
    /**
     * Only patchClientInfo and getChatsParticipants take a request; the other calls take no
     * arguments.
     */
    suspend fun getClientExists(): EntityClients.GetExists.Response
    suspend fun getClientInfo(): EntityClients.GetInfo.Response
    suspend fun patchClientInfo(request: EntityClients.PatchInfo.Request)
    suspend fun deleteClientInfo()
    suspend fun getApproxLocation(): EntityClients.GetApproxLocation.Response
    suspend fun getChatsParticipants(request: EntityClients.GetChatsParticipants.Request): EntityClients.GetChatsParticipants.Response
}
