/*
 * Declares two suspending message reads, latest and general. Each turns its request DTO into an
 * IDTOResult holding the matching response DTO or a DTONetworkError.
 */
package com.dormetro.nexopskmm.api.servers.servermessages

import com.dormetro.nexopskmm.api.repos.repomessages.dto.DTOMessages
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerMessages {
    suspend fun getLatestMessages(request: DTOMessages.GetLatest.Request): IDTOResult<DTOMessages.GetLatest.Response, DTONetworkError>
    suspend fun getMessages(request: DTOMessages.Get.Request): IDTOResult<DTOMessages.Get.Response, DTONetworkError>
}
