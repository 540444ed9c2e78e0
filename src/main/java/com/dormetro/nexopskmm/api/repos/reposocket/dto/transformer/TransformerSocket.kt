/*
 * Maps socket data between transport DTOs and domain entity types. Coordinates convert both ways
 * field by field, while location and online notifications, socket errors and connection state
 * convert only toward the entity side. Each function is an internal extension with no shared
 * state, and the location-notification mapper builds on the Coords-to-entity mapper.
 */
package com.dormetro.nexopskmm.api.repos.reposocket.dto.transformer

import com.dormetro.nexopskmm.api.repos.reposocket.dto.DTOGeolocation
import com.dormetro.nexopskmm.api.repos.reposocket.dto.DTOOnline
import com.dormetro.nexopskmm.api.repos.reposocket.dto.DTOSocketError
import com.dormetro.nexopskmm.api.socket.SocketState
import com.dormetro.nexopskmm.domain.entities.EntitySocket

internal fun EntitySocket.Coordinates.transformToDTO(): DTOGeolocation.Coords =
    DTOGeolocation.Coords(
        latitude = latitude,
        longitude = longitude,
        track = track,
        heading = heading,
        accuracy = accuracy,
        altitude = altitude
    )

internal fun DTOGeolocation.Coords.transformToEntity(): EntitySocket.Coordinates =
    EntitySocket.Coordinates(
        latitude = latitude,
        longitude = longitude,
        track = track,
        heading = heading,
        accuracy = accuracy,
        altitude = altitude
    )

internal fun DTOGeolocation.Receive.Notification.transformToEntity(): EntitySocket.MemberLocation =
    EntitySocket.MemberLocation(
        memberId = memberId,
        groupId = groupId,
        coords = coords.transformToEntity(),
        timestamp = timestamp
    )

internal fun DTOOnline.Receive.Notification.transformToEntity(): EntitySocket.MemberOnline =
    EntitySocket.MemberOnline(
        clientId = clientId,
        online = online
    )

internal fun DTOSocketError.transformToEntity(): EntitySocket.Error =
    EntitySocket.Error(
        message = message,
        event = event
    )

internal fun SocketState.transformToEntity(): EntitySocket.State =
    when (this) {
        SocketState.CONNECTING -> EntitySocket.State.CONNECTING
        SocketState.CONNECTED -> EntitySocket.State.CONNECTED
        SocketState.DISCONNECTED -> EntitySocket.State.DISCONNECTED
        SocketState.ERROR -> EntitySocket.State.ERROR
    }
