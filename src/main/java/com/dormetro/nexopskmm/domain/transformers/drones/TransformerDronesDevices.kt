/*
 * Adapts drone operations onto the generic device API and back, then encodes drone results as
 * JSON. A drone list or delete request is rewritten as a device request. The device response is
 * mapped item by item through `EntityDevice.toDrone`, so null names and statuses get the same
 * fallbacks everywhere. Upsert params become a device item fixed to the drone type. The functions
 * are stateless and can be called in any order.
 */
package com.dormetro.nexopskmm.domain.transformers.drones

import com.dormetro.nexopskmm.domain.entities.EntityAvatar
import com.dormetro.nexopskmm.domain.entities.EntityDevice
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// *************************
// Requests            Drones    ->  Devices
// *************************

fun EntityDrones.Get.Request.toDevicesRequest(): EntityDevices.Get.Request {
    // Paging, search and sort pass through as given, but the filter is always replaced by the
    // DRONE device type, so the device query returns only drones.
    return EntityDevices.Get.Request(
        paging = this.paging,
        search = this.search,
        sort = this.sort,
        filter = EntityDevices.Filter(EntityDevices.Filter.Type.DRONE)
    )
}

/**
 * Only the id carries over; the device delete endpoint removes the drone.
 */
fun EntityDrones.Delete.Request.toDevicesRequest(): EntityDevices.Delete.Request {
    return EntityDevices.Delete.Request(this.id)
}

// *************************
// Responses            Drones    <-  Devices
// *************************

fun EntityDevices.Get.Response.toDronesResponse(): EntityDrones.Get.Response {
    // Totals and page numbers are copied unchanged. Each device maps one-to-one, so order and
    // count are kept, and an empty device list gives an empty drone list.
    return EntityDrones.Get.Response(
        drones = this.devices.map { it.toDrone() },
        total = this.total,
        currentPage = this.currentPage,
        lastPage = this.lastPage
    )
}

/**
 * Delegates to `toDrone`, so a single-drone lookup applies the same name and status fallbacks as
 * the list.
 */
fun EntityDevices.GetById.Response.toDrone(): EntityDrones.Drone {
    return (this.device).toDrone()
}

// *************************
// Params               Drones    <-  Devices
// *************************

fun EntityDevices.UpsertParams.toDroneDeviceItem(): EntityDevices.Put.DeviceItem {
    // The type is fixed to "drone" whatever the params hold; picture is null when no avatar
    // is set.
    return EntityDevices.Put.DeviceItem(
        serial = this.serial,
        type = "drone",
        name = this.name,
        picture = this.avatar?.fileName
    )
}

// *************************
// To_JSON
// *************************

fun EntityDrones.Get.Response.transformToJSON(): String {
    // Uses the default Json instance, so its default settings decide how fields are written.
    return Json.encodeToString(EntityDrones.Get.Response.serializer(), this)
}

fun EntityDrones.Drone.transformToJSON(): String {
    return Json.encodeToString(EntityDrones.Drone.serializer(), this)
}

// *************************
// Transformers         Drone     <-  Devices
// *************************

fun EntityDevice.toDrone(): EntityDrones.Drone {
    // Example: serial "SN1" with null name, picture and status becomes a drone named "SN1", with
    // no avatar and status "offline".
    return EntityDrones.Drone(
        id = id,
        serial = serial,
        name = name ?: serial,
        avatar = picture?.let { EntityAvatar(fileName = it) },
        status = status ?: "offline"
    )
}

/**
 * Encodes the list as a JSON array; an empty list gives "[]".
 */
fun List<EntityDrones.Drone>.transformToJSON(): String {
    return Json.encodeToString(ListSerializer(EntityDrones.Drone.serializer()), this)
}
