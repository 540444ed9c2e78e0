/*
 * Declares suspending mission operations: list, lookup by id, creation, checkpoint setting, member
 * sync, patch, member status and delete.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityMissions

interface IRepositoryMissions {
    /**
     * getMissions, getMission and postMission return nullable Responses, so callers must handle a
     * null result.
     */
    suspend fun getMissions(request: EntityMissions.Get.Request) : EntityMissions.Get.Response?
    suspend fun getMission(request: EntityMissions.GetById.Request): EntityMissions.GetById.Response?
    suspend fun postMission(request: EntityMissions.Post.Request): EntityMissions.Post.Response?
    suspend fun setMissionCheckpoint(request: EntityMissions.SetCheckpoint.Request)
    /**
     * The remaining writes, member sync, patch, member status and delete, return nothing.
     */
    suspend fun syncMissionMembers(request: EntityMissions.SyncMembers.Request)
    suspend fun patchMission(request: EntityMissions.Patch.Request)
    suspend fun setMissionMemberStatus(request: EntityMissions.SetMemberStatus.Request)
    suspend fun deleteMission(request: EntityMissions.Delete.Request)
}
