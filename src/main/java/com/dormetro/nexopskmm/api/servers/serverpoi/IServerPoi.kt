/*
 * Declares suspending point-of-interest operations: listing by a list of group ids, creating,
 * replacing by poiId and deleting by poiId. Results are IDTOResult values holding a response DTO
 * or Unit, or else a DTONetworkError.
 */
package com.dormetro.nexopskmm.api.servers.serverpoi

import com.dormetro.nexopskmm.api.repos.repopoi.dto.DTOPois
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerPoi {
    suspend fun getPointOfInterests(groupIds: List<Int>): IDTOResult<DTOPois.Get.Response, DTONetworkError>
    suspend fun postPointOfInterest(dto: DTOPois.Post.Request): IDTOResult<DTOPois.Post.Response, DTONetworkError>
    suspend fun putPointOfInterest(dto: DTOPois.Put.Request, poiId: Int): IDTOResult<Unit, DTONetworkError>
    suspend fun deletePointOfInterest(poiId: Int): IDTOResult<Unit, DTONetworkError>
}
