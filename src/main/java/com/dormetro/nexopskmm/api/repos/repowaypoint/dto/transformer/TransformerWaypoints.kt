/*
 * Converts waypoint data between network DTOs and domain entities using extension functions.
 * Responses become entities, and entity requests and waypoint data become DTOs. Each point list is
 * rebuilt element by element, copying id, coordinates, altitude, order and visitedMemberIds in
 * order. Single, post and put responses all map to the same EntityWaypoints.Waypoint shape. Author
 * conversion is delegated to another transformToEntity extension.
 */
package com.dormetro.nexopskmm.api.repos.repowaypoint.dto.transformer

import com.dormetro.nexopskmm.api.repos.repowaypoint.dto.DTOWaypoints
import com.dormetro.nexopskmm.api.shared.DTOPoint
import com.dormetro.nexopskmm.api.shared.transformer.transformToEntity
import com.dormetro.nexopskmm.domain.entities.EntityWaypoints

/**
 * Flattens the meta paging fields into the entity. Each data item goes through
 * Waypoint.transformToEntity below, keeping list order, so an empty data list yields an empty
 * waypoints list.
 */
fun DTOWaypoints.Get.Response.transformToEntity(): EntityWaypoints.Get.Response{
    return EntityWaypoints.Get.Response(
        total = this.meta.total,
        currentPage = this.meta.currentPage,
        lastPage = this.meta.lastPage,
        waypoints = this.data.map{it.transformToEntity()},
        )
}
fun DTOWaypoints.Waypoint.transformToEntity(): EntityWaypoints.Waypoint{
    return EntityWaypoints.Waypoint(
        id = this.id,
        clientId = this.clientId,
        data = this.data.transformToEntity(),
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        author = this.author.transformToEntity()
    )
}

fun EntityWaypoints.WaypointData.transformToDTO(): DTOWaypoints.WaypointData{
    return DTOWaypoints.WaypointData(
        points = this.points.map{
            // Arguments are positional, so reordering DTOPoint's constructor parameters would
            // assign these values to the wrong fields.
            DTOPoint(it.id, it.latitude, it.longitude, it.altitude, it.order, it.visitedMemberIds)
        },
        distance = this.distance,
        isCycle = this.isCycle
    )
}


fun DTOWaypoints.WaypointData.transformToEntity(): EntityWaypoints.WaypointData{
    return EntityWaypoints.WaypointData(
        points = this.points.map{
            // Positional like the DTO direction, so this depends on EntityWaypoints.Point keeping
            // the same parameter order.
            EntityWaypoints.Point(it.id, it.latitude, it.longitude, it.altitude, it.order, it.visitedMemberIds)
        },
        distance = this.distance,
        isCycle = this.isCycle
    )
}

/**
 * Only isCycle and points are sent; distance from the entity is not part of this request.
 */
fun EntityWaypoints.Post.Request.transformToDTO(): DTOWaypoints.Post.Request{
    return DTOWaypoints.Post.Request(
        isCycle = this.isCycle,
        points = this.points.map{
            DTOPoint(it.id, it.latitude, it.longitude, it.altitude, it.order, it.visitedMemberIds)
        }
    )
}
/**
 * Has the same field mapping as Waypoint.transformToEntity, so post results look the same as
 * listed waypoints.
 */
fun DTOWaypoints.Post.Response.transformToEntity(): EntityWaypoints.Waypoint{
    return EntityWaypoints.Waypoint(
        id = this.id,
        clientId = this.clientId,
        data = this.data.transformToEntity(),
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        author = this.author.transformToEntity()
    )
}
/**
 * Builds the same fields as the post request, again leaving out distance.
 */
fun EntityWaypoints.Put.Request.transformToDTO(): DTOWaypoints.Put.Request{
    return DTOWaypoints.Put.Request(
        isCycle = this.isCycle,
        points = this.points.map{
            DTOPoint(it.id, it.latitude, it.longitude, it.altitude, it.order, it.visitedMemberIds)
        }
    )
}

fun DTOWaypoints.Put.Response.transformToEntity(): EntityWaypoints.Waypoint{
    return EntityWaypoints.Waypoint(
        id = this.id,
        clientId = this.clientId,
        data = this.data.transformToEntity(),
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        author = this.author.transformToEntity()
    )
}
