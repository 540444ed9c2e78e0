/*
 * Declares the suspending member operations: list, create, update by memberId and delete by
 * memberId. Each returns an IDTOResult holding either the response DTO (or Unit) or a
 * DTONetworkError.
 */
package com.dormetro.nexopskmm.api.servers.servermembers

import com.dormetro.nexopskmm.api.repos.repomembers.dto.DTOMembers
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerMembers {
    suspend fun getMembers(dto: DTOMembers.Get.Request): IDTOResult<DTOMembers.Get.Response, DTONetworkError>
    suspend fun storeMember(dto: DTOMembers.Post.Request): IDTOResult<DTOMembers.Post.Response, DTONetworkError>
    suspend fun updateMember(dto: DTOMembers.Put.Request, memberId: Int): IDTOResult<Unit, DTONetworkError>
    suspend fun deleteMember(memberId: Int): IDTOResult<Unit, DTONetworkError>
}
