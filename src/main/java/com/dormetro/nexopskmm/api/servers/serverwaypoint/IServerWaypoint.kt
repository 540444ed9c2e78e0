/*
 * Declares suspending waypoint operations: fetch one by id, list with optional page and limit,
 * create, and update by id. Each returns an IDTOResult typed by a DTOWaypoints payload and
 * DTONetworkError.
 */
package com.dormetro.nexopskmm.api.servers.serverwaypoint

import com.dormetro.nexopskmm.api.repos.repowaypoint.dto.DTOWaypoints
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerWaypoint {

	suspend fun getWaypoint(
		waypointId: Int
	): IDTOResult<DTOWaypoints.Waypoint, DTONetworkError>

	suspend fun getWaypoints(
		page: Int? = null,
		limit: Int? = null
	): IDTOResult<DTOWaypoints.Get.Response, DTONetworkError>

	suspend fun postWaypoints(
		dto: DTOWaypoints.Post.Request
	): IDTOResult<DTOWaypoints.Post.Response, DTONetworkError>

	suspend fun putWaypoint(
		waypointId: Int,
		dto: DTOWaypoints.Put.Request
	): IDTOResult<DTOWaypoints.Put.Response, DTONetworkError>
}
