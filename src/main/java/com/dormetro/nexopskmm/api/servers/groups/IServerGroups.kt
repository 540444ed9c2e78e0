/*
 * Declares suspending network calls for groups and their assets and members. Each returns an
 * IDTOResult with DTONetworkError as its error type. Creating a group yields a DTOGroupPost, while
 * fetching one yields a DTOGroupDetail.
 */
package com.dormetro.nexopskmm.api.servers.groups

import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroupDetail
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroupPost
import com.dormetro.nexopskmm.api.repos.repogroups.dto.DTOGroups
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerGroups {
    suspend fun getGroups(request: DTOGroups.Get.Request): IDTOResult<DTOGroups.Get.Response, DTONetworkError>
    suspend fun getGroup(groupId: Int): IDTOResult<DTOGroupDetail, DTONetworkError>
    suspend fun postGroup(request: DTOGroups.Post.Request): IDTOResult<DTOGroupPost, DTONetworkError>
    /**
     * Unlike the device patch, this returns no response body, only Unit.
     */
    suspend fun patchGroup(
        groupId: Int, request: DTOGroups.Patch.Request
    ): IDTOResult<Unit, DTONetworkError>
    suspend fun deleteGroup(groupId: Int): IDTOResult<Unit, DTONetworkError>
    suspend fun getGroupAssets(
        groupId: Int, request: DTOGroups.GetAssets.Request
    ): IDTOResult<DTOGroups.GetAssets.Response, DTONetworkError>
    /**
     * Adding and removing assets each take their own request type and return Unit.
     */
    suspend fun addGroupAssets(
        groupId: Int, request: DTOGroups.AddAssets.Request
    ): IDTOResult<Unit, DTONetworkError>
    suspend fun removeGroupAssets(
        groupId: Int, request: DTOGroups.RemoveAssets.Request
    ): IDTOResult<Unit, DTONetworkError>
    /**
     * Identifies the member by id alone, with no request body.
     */
    suspend fun removeGroupMember(groupId: Int, memberId: Int): IDTOResult<Unit, DTONetworkError>
}
