/*
 * Implements the missions repository on top of a missions server. Each method turns a domain
 * request into the server's form, makes one suspend call and hands the reply to a shared helper.
 * Fetch and create calls pass the reply through getOrThrow, then map it back to a domain response
 * with transformToEntity. The other calls end with requireSuccess and return its result. The only
 * state is the injected server, so calls need no set order.
 */
package com.dormetro.nexopskmm.api.repos.repomissions

import com.dormetro.nexopskmm.api.repos.repomissions.dto.DTOMissions
import com.dormetro.nexopskmm.api.repos.repomissions.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repomissions.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.servermissions.IServerMissions
import com.dormetro.nexopskmm.api.shared.transformer.getOrThrow
import com.dormetro.nexopskmm.api.shared.transformer.requireSuccess
import com.dormetro.nexopskmm.domain.entities.EntityMissions
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMissions

class RepoMissions(
    private val serverMissions: IServerMissions
) : IRepositoryMissions {

    override suspend fun getMissions(request: EntityMissions.Get.Request): EntityMissions.Get.Response =
        serverMissions.getMissions(
            request.transformToDTO()
        )
            .getOrThrow()
            .transformToEntity()

    override suspend fun postMission(request: EntityMissions.Post.Request): EntityMissions.Post.Response =
        serverMissions.postMission(
            request.transformToDTO()
        )
            .getOrThrow()
            .transformToEntity()

    /**
     * Builds the request body inline from the id alone, so no other field of the domain request
     * reaches the server.
     */
    override suspend fun getMission(request: EntityMissions.GetById.Request): EntityMissions.GetById.Response =
        serverMissions.getMission(
            dto = DTOMissions.GetById.Request(
                id = request.id
            )
        )
            .getOrThrow()
            .transformToEntity()

    /**
     * The body comes from the whole request, while its id also goes as a separate argument; the
     * return type is inferred from requireSuccess.
     */
    override suspend fun patchMission(request: EntityMissions.Patch.Request) =
        serverMissions.patchMission(
            dto = request.transformToDTO(),
            missionId = request.id
        )
            .requireSuccess()

    override suspend fun deleteMission(request: EntityMissions.Delete.Request) =
        serverMissions.deleteMission(
            missionId = request.id
        )
            .requireSuccess()

    /**
     * Only memberIds goes in the body; the mission id travels as its own argument.
     */
    override suspend fun syncMissionMembers(request: EntityMissions.SyncMembers.Request) =
        serverMissions.syncMissionMembers(
            missionId = request.missionId,
            request = DTOMissions.SyncMembers.Request(
                memberIds = request.memberIds
            )
        )
            .requireSuccess()

    /**
     * Status is the sole body field; both ids are sent as separate arguments.
     */
    override suspend fun setMissionMemberStatus(request: EntityMissions.SetMemberStatus.Request) =
        serverMissions.setMissionMemberStatus(
            missionId = request.missionId,
            memberId = request.memberId,
            request = DTOMissions.SetMemberStatus.Request(
                status = request.status
            )
        )
            .requireSuccess()

    /**
     * No body object is built; both ids are passed straight to the server.
     */
    override suspend fun setMissionCheckpoint(request: EntityMissions.SetCheckpoint.Request) =
        serverMissions.setMissionCheckpoint(
            missionId = request.missionId,
            checkoutId = request.checkoutId
        )
            .requireSuccess()
}
