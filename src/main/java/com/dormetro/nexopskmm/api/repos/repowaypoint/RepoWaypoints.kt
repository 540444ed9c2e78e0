/*
 * Implements the waypoint repository by forwarding each domain request to the waypoint server,
 * unwrapping the reply with getOrThrow and converting it into domain entities. Post and put
 * requests are turned into DTOs first, while the list and single lookups pass only paging values
 * or an id.
 */
package com.dormetro.nexopskmm.api.repos.repowaypoint

import com.dormetro.nexopskmm.api.repos.repowaypoint.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repowaypoint.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.serverwaypoint.IServerWaypoint
import com.dormetro.nexopskmm.api.shared.transformer.getOrThrow
import com.dormetro.nexopskmm.domain.entities.EntityWaypoints
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryWaypoints

class RepoWaypoints(private val serverWaypoint: IServerWaypoint) : IRepositoryWaypoints {

    /**
     * Only page and limit reach the server, and the result maps to a Get.Response rather than a
     * single Waypoint.
     */
    override suspend fun getWaypoints(request: EntityWaypoints.Get.Request): EntityWaypoints.Get.Response =
            serverWaypoint.getWaypoints(request.page, request.limit).getOrThrow().transformToEntity()

    override suspend fun getWaypoint(request: EntityWaypoints.GetById.Request): EntityWaypoints.Waypoint =
            serverWaypoint.getWaypoint(request.id).getOrThrow().transformToEntity()

    override suspend fun postWaypoints(request: EntityWaypoints.Post.Request): EntityWaypoints.Waypoint =
            serverWaypoint.postWaypoints(request.transformToDTO()).getOrThrow().transformToEntity()

    /**
     * The id goes to the server as its own argument beside the converted request body.
     */
    override suspend fun putWaypoint(request: EntityWaypoints.Put.Request): EntityWaypoints.Waypoint =
            serverWaypoint.putWaypoint(request.id, request.transformToDTO()).getOrThrow().transformToEntity()
}
