/*
 * Chats repository that delegates to an injected chats server. Each method converts the domain
 * request to a DTO, calls the matching server method, unwraps the result with getOrThrow for the
 * expected response DTO, and converts that DTO back to a domain entity. The injected server is the
 * only state, so calls do not depend on one another.
 */
package com.dormetro.nexopskmm.api.repos.repochats

import com.dormetro.nexopskmm.api.repos.repochats.dto.DTOChats
import com.dormetro.nexopskmm.api.repos.repochats.dto.transformers.transformToDTO
import com.dormetro.nexopskmm.api.repos.repochats.dto.transformers.transformToEntity
import com.dormetro.nexopskmm.api.servers.serverchats.IServerChats
import com.dormetro.nexopskmm.api.shared.transformer.getOrThrow
import com.dormetro.nexopskmm.domain.entities.EntityChats
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryChats

internal class RepoChats(
    private val serverChats: IServerChats
) : IRepositoryChats {

    override suspend fun postChat(
        request: EntityChats.Post.Request
    ): EntityChats.Post.Response {
        val requestDTO = request.transformToDTO()
        // The explicit type argument fixes which response DTO getOrThrow yields, so
        // transformToEntity resolves to the Post overload; the same pattern repeats below for
        // GetById and Get.
        val responseDTO = serverChats.postChat(requestDTO).getOrThrow<DTOChats.Post.Response>()
        return responseDTO.transformToEntity()
    }

    override suspend fun getChat(
        request: EntityChats.GetById.Request
    ): EntityChats.GetById.Response {
        val requestDTO = request.transformToDTO()
        val responseDTO = serverChats.getChat(requestDTO).getOrThrow<DTOChats.GetById.Response>()
        return responseDTO.transformToEntity()
    }

    override suspend fun getChats(
        request: EntityChats.Get.Request
    ): EntityChats.Get.Response {
        val requestDTO = request.transformToDTO()
        val responseDTO = serverChats.getChats(requestDTO).getOrThrow<DTOChats.Get.Response>()
        return responseDTO.transformToEntity()
    }
}
