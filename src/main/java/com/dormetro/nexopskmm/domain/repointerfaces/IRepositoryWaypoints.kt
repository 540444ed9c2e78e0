/*
 * Declares suspending waypoint operations: create, list, get by id and put.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityWaypoints

interface IRepositoryWaypoints {
    /**
     * Create, lookup and put return a nullable Waypoint rather than a Response; only the list call
     * returns a Response.
     */
    suspend fun postWaypoints(request: EntityWaypoints.Post.Request): EntityWaypoints.Waypoint?
    suspend fun getWaypoints(request: EntityWaypoints.Get.Request): EntityWaypoints.Get.Response
    suspend fun getWaypoint(request: EntityWaypoints.GetById.Request): EntityWaypoints.Waypoint?
    suspend fun putWaypoint(request: EntityWaypoints.Put.Request): EntityWaypoints.Waypoint?
}
