/*
 * Suspending chat calls to list chats, fetch a single chat and post a new one, each taking a
 * request DTO and yielding a response DTO or a network error.
 */
package com.dormetro.nexopskmm.api.servers.serverchats

import com.dormetro.nexopskmm.api.repos.repochats.dto.DTOChats
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerChats {
    suspend fun getChats(request: DTOChats.Get.Request): IDTOResult<DTOChats.Get.Response, DTONetworkError>
    suspend fun getChat(request: DTOChats.GetById.Request): IDTOResult<DTOChats.GetById.Response, DTONetworkError>
    suspend fun postChat(request: DTOChats.Post.Request): IDTOResult<DTOChats.Post.Response, DTONetworkError>
}
