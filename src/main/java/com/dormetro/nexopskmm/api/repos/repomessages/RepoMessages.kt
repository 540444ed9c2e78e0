/*
 * Adapts the messages server to the domain repository interface. Both reads follow the same path:
 * transformToDTO converts the entity request and the server is queried. Then getOrThrow unwraps
 * the result as the matching response DTO, and transformToEntity maps it back.
 */
package com.dormetro.nexopskmm.api.repos.repomessages

import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOMessages
import com.dormetro.nexopskmm.api.repos.repomessages.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repomessages.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.servermessages.IServerMessages
import com.dormetro.nexopskmm.api.shared.transformer.getOrThrow
import com.dormetro.nexopskmm.domain.entities.EntityMessages
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMessages

class RepoMessages(
    private val serverMessages: IServerMessages,
) : IRepositoryMessages {

    override suspend fun getMessages(request: EntityMessages.Get.Request): EntityMessages.Get.Response {
        return serverMessages
            .getMessages(request.transformToDTO())
            .getOrThrow<DTOMessages.Get.Response>()
            .transformToEntity()
    }

    /**
     * Same pipeline as getMessages, but it calls the server's latest-messages endpoint and uses
     * the GetLatest request and response types.
     */
    override suspend fun getLatestMessages(request: EntityMessages.GetLatest.Request): EntityMessages.GetLatest.Response {
        return serverMessages
            .getLatestMessages(request.transformToDTO())
            .getOrThrow<DTOMessages.GetLatest.Response>()
            .transformToEntity()
    }
}
