/*
 * Adapts the members server to the domain repository interface. Each call first maps the entity
 * request with transformToDTO and sends it to the server. Reads then unwrap the result with
 * getOrThrow as the typed response DTO and map it back with transformToEntity. Update and delete
 * return nothing and only check the result with requireSuccess.
 */
package com.dormetro.nexopskmm.api.repos.repomembers.tetra

import com.dormetro.nexopskmm.api.repos.repomembers.dto.DTOMembers
import com.dormetro.nexopskmm.api.repos.repomembers.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repomembers.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.servermembers.IServerMembers
import com.dormetro.nexopskmm.api.shared.transformer.getOrThrow
import com.dormetro.nexopskmm.api.shared.transformer.requireSuccess
import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryMembers

class RepoMembers(
    private val serverMembers: IServerMembers,
): IRepositoryMembers {

    override suspend fun getMembers(request: EntityMembers.Get.Request): EntityMembers.Get.Response {
        return serverMembers
            .getMembers(request.transformToDTO())
            .getOrThrow<DTOMembers.Get.Response>()
            .transformToEntity()
    }

    override suspend fun storeMember(request: EntityMembers.Post.Request): EntityMembers.Post.Response {
        return serverMembers
            .storeMember(request.transformToDTO())
            .getOrThrow<DTOMembers.Post.Response>()
            .transformToEntity()
    }

    /**
     * The id is passed as a separate argument beside the converted DTO.
     */
    override suspend fun updateMember(request: EntityMembers.Put.Request) {
        serverMembers
            .updateMember(request.transformToDTO(), request.id)
            .requireSuccess()
    }

    /**
     * Only the id is sent, so no DTO is built for a delete.
     */
    override suspend fun deleteMember(request: EntityMembers.Delete.Request) {
        serverMembers
            .deleteMember(request.id)
            .requireSuccess()
    }
}
