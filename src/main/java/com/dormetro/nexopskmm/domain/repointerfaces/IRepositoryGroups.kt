/*
 * Declares suspending operations on groups, their members and their assets, each taking a request
 * entity.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityPaging

interface IRepositoryGroups {
    /**
     * Paging is passed apart from the request.
     */
    suspend fun getGroups(request: EntityGroups.Get.Request, paging: EntityPaging): EntityGroups.Get.Response
    /**
     * Only the two list reads take EntityPaging; lookup by id and every write call here are
     * unpaged.
     */
    suspend fun getGroup(request: EntityGroups.GetById.Request): EntityGroups.GetById.Response
    suspend fun postGroup(request: EntityGroups.Post.Request): EntityGroups.Post.Response
    /**
     * Patch, delete and member removal return Unit, so there is no result value for callers to
     * check.
     */
    suspend fun patchGroup(request: EntityGroups.Patch.Request)
    suspend fun deleteGroup(request: EntityGroups.Delete.Request)
    suspend fun removeGroupMember(request: EntityGroups.RemoveMember.Request)
    /**
     * Paged like getGroups.
     */
    suspend fun getGroupAssets(
        request: EntityGroups.GetAssets.Request,
        paging: EntityPaging
    ): EntityGroups.GetAssets.Response
    /**
     * Adding and removing assets take one request each and return nothing; paging applies only
     * when reading assets.
     */
    suspend fun addGroupAssets(request: EntityGroups.AddAssets.Request)
    suspend fun removeGroupAssets(request: EntityGroups.RemoveAssets.Request)
}
