package com.dormetro.nexopskmm.domain.transformers.docks

import com.dormetro.nexopskmm.domain.entities.EntityAvatar
import com.dormetro.nexopskmm.domain.entities.EntityDevice
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Paging, search and sort pass through unchanged, and the filter is always set to the dock type.
 */
fun EntityDocks.Get.Request.toDevicesRequest(): EntityDevices.Get.Request {
    return EntityDevices.Get.Request(
        paging = this.paging,
        search = this.search,
        sort = this.sort,
        filter = EntityDevices.Filter(type = EntityDevices.Filter.Type.DOCK)
    )
}

/**
 * Totals and page numbers are copied as they are, and the docks keep the device order. An empty
 * devices list gives an empty docks list with the same totals.
 */
fun EntityDevices.Get.Response.toDocksResponse(): EntityDocks.Get.Response {
    return EntityDocks.Get.Response(
        docks = this.devices.map { it.toDock() },
        total = this.total,
        currentPage = this.currentPage,
        lastPage = this.lastPage
    )
}

/**
 * Null model, name, description and status become empty strings, while the home coordinates pass
 * through unchanged. A picture becomes an avatar url, and a null picture leaves the avatar null.
 */
fun EntityDevice.toDock(): EntityDocks.Dock {
    return EntityDocks.Dock(
        id = this.id,
        clientId = this.clientId,
        serial = this.serial,
        model = this.model ?: "",
        name = this.name ?: "",
        description = this.description ?: "",
        status = this.status ?: "",
        homeLatitude = this.homeLatitude,
        homeLongitude = this.homeLongitude,
        avatar = this.picture?.let { EntityAvatar(url = it) }
    )
}

/**
 * The type is always "dock", and the avatar file name is sent as the picture.
 */
fun EntityDevices.UpsertParams.toDockDeviceItem(): EntityDevices.Put.DeviceItem {
    return EntityDevices.Put.DeviceItem(
        serial = this.serial,
        type = "dock",
        name = this.name,
        picture = this.avatar?.fileName
    )
}

fun EntityDocks.Get.Response.transformToJSON(): String {
    return Json.encodeToString(EntityDocks.Get.Response.serializer(), this)
}

fun EntityDocks.Dock.transformToJSON(): String {
    return Json.encodeToString(EntityDocks.Dock.serializer(), this)
}

fun EntityDocks.DockDetails.transformToJSON(): String {
    return Json.encodeToString(EntityDocks.DockDetails.serializer(), this)
}

/**
 * Encodes the docks as a JSON array through ListSerializer.
 */
fun List<EntityDocks.Dock>.transformToJSON(): String {
    return Json.encodeToString(ListSerializer(EntityDocks.Dock.serializer()), this)
}
