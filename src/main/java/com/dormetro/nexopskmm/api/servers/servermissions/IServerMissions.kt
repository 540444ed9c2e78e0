/*
 * Declares the suspending mission operations: list, fetch one, create, patch, delete, plus member
 * syncing, per-member status and checkpoint setting. Every call returns an IDTOResult holding a
 * response DTO, or Unit where only success matters, or a DTONetworkError.
 */
package com.dormetro.nexopskmm.api.servers.servermissions

import com.dormetro.nexopskmm.api.repos.repomissions.dto.DTOMissions
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerMissions {
    suspend fun getMissions(dto: DTOMissions.Get.Request): IDTOResult<DTOMissions.Get.Response, DTONetworkError>
    suspend fun getMission(dto: DTOMissions.GetById.Request): IDTOResult<DTOMissions.Mission, DTONetworkError>
    suspend fun postMission(dto: DTOMissions.Post.Request): IDTOResult<DTOMissions.Post.Response, DTONetworkError>
    suspend fun patchMission(dto: DTOMissions.Patch.Request, missionId: Int): IDTOResult<Unit, DTONetworkError>
    suspend fun deleteMission(missionId: Int): IDTOResult<Unit, DTONetworkError>

    /**
     * The three calls below act on an existing mission addressed by missionId, and
     * setMissionMemberStatus also needs the memberId.
     */
    suspend fun syncMissionMembers(missionId: Int, request: DTOMissions.SyncMembers.Request): IDTOResult<Unit, DTONetworkError>
    suspend fun setMissionMemberStatus(missionId: Int, memberId: Int, request: DTOMissions.SetMemberStatus.Request): IDTOResult<Unit, DTONetworkError>
    suspend fun setMissionCheckpoint(missionId: Int, checkoutId: String): IDTOResult<Unit, DTONetworkError>
}
