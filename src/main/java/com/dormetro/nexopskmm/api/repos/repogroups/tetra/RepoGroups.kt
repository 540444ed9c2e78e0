/*
 * Implements the groups repository by converting domain requests to DTOs, calling the matching
 * IServerGroups method and mapping the reply back to domain entities. Calls that return data pass
 * the server result through getOrThrow and convert only what it returns. Calls without a return
 * value only check the result with requireSuccess. The server is the only state held, so each call
 * stands on its own.
 */
package com.dormetro.nexopskmm.api.repos.repogroups.tetra

import com.dormetro.nexopskmm.api.repos.repogroups.dto.transformer.transformToAssetsEntity
import com.dormetro.nexopskmm.api.repos.repogroups.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repogroups.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.repos.repogroups.dto.transformer.transformToGetAssetsDTO
import com.dormetro.nexopskmm.api.repos.repogroups.dto.transformer.transformToGetByIdEntity
import com.dormetro.nexopskmm.api.repos.repogroups.dto.transformer.transformToPostEntity
import com.dormetro.nexopskmm.api.servers.groups.IServerGroups
import com.dormetro.nexopskmm.api.shared.transformer.getOrThrow
import com.dormetro.nexopskmm.api.shared.transformer.requireSuccess
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityPaging
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryGroups

class RepoGroups(private val serverGroups: IServerGroups) : IRepositoryGroups {

    override suspend fun postGroup(request: EntityGroups.Post.Request): EntityGroups.Post.Response {
        val dtoRequest = request.transformToDTO()
        // transformToPostEntity sees only the value that getOrThrow hands back.
        val response = serverGroups.postGroup(dtoRequest).getOrThrow()
        return response.transformToPostEntity()
    }

    override suspend fun getGroup(request: EntityGroups.GetById.Request): EntityGroups.GetById.Response {
        // Only the id from the request reaches the server.
        val response = serverGroups.getGroup(request.id).getOrThrow()
        return response.transformToGetByIdEntity()
    }

    /**
     * paging is folded into the query DTO together with the request's fields.
     */
    override suspend fun getGroups(request: EntityGroups.Get.Request, paging: EntityPaging): EntityGroups.Get.Response {
        val queryRequest = request.transformToDTO(paging)
        // The same getOrThrow-then-convert pattern applies, turning the paged server reply into
        // the domain response.
        val response = serverGroups.getGroups(queryRequest).getOrThrow()
        return response.transformToEntity()
    }

    override suspend fun getGroupAssets(request: EntityGroups.GetAssets.Request, paging: EntityPaging): EntityGroups.GetAssets.Response {
        // Unlike getGroups, only paging becomes the query DTO, and the group id is passed to the
        // server as its own argument.
        val queryRequest = paging.transformToGetAssetsDTO()
        val response = serverGroups.getGroupAssets(request.groupId, queryRequest).getOrThrow()
        return response.transformToAssetsEntity()
    }

    override suspend fun addGroupAssets(request: EntityGroups.AddAssets.Request) {
        val dtoRequest = request.transformToDTO()
        // The group id travels beside the DTO rather than inside it, and nothing from the server
        // reply is returned to the caller.
        serverGroups.addGroupAssets(request.groupId, dtoRequest).requireSuccess()
    }

    override suspend fun removeGroupAssets(request: EntityGroups.RemoveAssets.Request) {
        val dtoRequest = request.transformToDTO()
        // This mirrors addGroupAssets, using the same id-plus-DTO call shape against the removal
        // endpoint.
        serverGroups.removeGroupAssets(request.groupId, dtoRequest).requireSuccess()
    }

    override suspend fun patchGroup(request: EntityGroups.Patch.Request) {
        val dtoRequest = request.transformToDTO()
        // The id is passed separately from the patch body built from the request.
        serverGroups.patchGroup(request.id, dtoRequest).requireSuccess()
    }

    override suspend fun deleteGroup(request: EntityGroups.Delete.Request) {
        // A delete sends no body, only the id.
        serverGroups.deleteGroup(request.id).requireSuccess()
    }

    override suspend fun removeGroupMember(request: EntityGroups.RemoveMember.Request) {
        // Both ids are forwarded as they are, with no DTO conversion.
        serverGroups.removeGroupMember(request.groupId, request.memberId).requireSuccess()
    }
}
