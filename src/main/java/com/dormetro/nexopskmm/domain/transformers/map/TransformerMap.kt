/*
 * Maps generic devices into dock and drone map markers and encodes them as JSON. Null names and
 * statuses become empty strings. Coordinates are copied as they are.
 */
package com.dormetro.nexopskmm.domain.transformers.map

import com.dormetro.nexopskmm.domain.entities.EntityDevice
import com.dormetro.nexopskmm.domain.entities.map.EntityMapDock
import com.dormetro.nexopskmm.domain.entities.map.EntityMapDrone

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// MapDock    <-  Device
fun EntityDevice.toMapDock(): EntityMapDock {
    // Unlike the drone transformer, a missing name here becomes "" rather than the serial, and a
    // missing status becomes "" rather than "offline".
    return EntityMapDock(
        id = id,
        name = name ?: "",
        status = status ?: "",
        homeLatitude = this.homeLatitude,
        homeLongitude = this.homeLongitude
    )
}

fun EntityMapDock.transformToJSON(): String {
    return Json.encodeToString(EntityMapDock.serializer(), this)
}

/**
 * It is named apart from the drone list encoder because both receivers erase to List on the JVM,
 * so the same name would clash.
 */
fun List<EntityMapDock>.transformMapDockListToJSON(): String {
    return Json.encodeToString(ListSerializer(EntityMapDock.serializer()), this)
}

// MapDrone    <-  Device
fun EntityDevice.toMapDrone(): EntityMapDrone {
    return EntityMapDrone(
        id = id,
        name = name ?: "",
        status = status ?: "",
        homeLatitude = this.homeLatitude,
        homeLongitude = this.homeLongitude
    )
}

fun EntityMapDrone.transformToJSON(): String {
    return Json.encodeToString(EntityMapDrone.serializer(), this)
}

fun List<EntityMapDrone>.transformMapDroneListToJSON(): String {
    return Json.encodeToString(ListSerializer(EntityMapDrone.serializer()), this)
}
