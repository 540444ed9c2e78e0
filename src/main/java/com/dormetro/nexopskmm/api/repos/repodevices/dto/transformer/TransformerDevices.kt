/*
 * Converts device data between the domain entities and the DTOs used by the device server, with
 * one extension function for each direction of each operation. Requests go from entity to DTO and
 * responses go from DTO to entity. Every single-device response passes through
 * DTODevice.transformToEntity, so a device field has to be mapped there once to reach the GetById,
 * Put and Patch results.
 */
package com.dormetro.nexopskmm.api.repos.repodevices.dto.transformer

import com.dormetro.nexopskmm.api.repos.repodevices.dto.DTODevice
import com.dormetro.nexopskmm.api.repos.repodevices.dto.DTODevices
import com.dormetro.nexopskmm.api.shared.DTOPaging
import com.dormetro.nexopskmm.api.shared.DTOSort
import com.dormetro.nexopskmm.domain.entities.EntityDevice
import com.dormetro.nexopskmm.domain.entities.EntityDevices

// ================= GET =================

fun EntityDevices.Get.Request.transformToDTO(): DTODevices.Get.Request {
    return DTODevices.Get.Request(
        paging = DTOPaging(
            page = paging.page,
            limit = paging.limit
        ),
        search = search,
        sort = sort?.let {
            // A missing sort stays null and is not replaced with a default DTOSort.
            DTOSort(
                column = it.column,
                order = it.order
            )
        },
        filter = filter?.let {
            DTODevices.Get.Filter(
                type = it.type?.let { type ->
                    DTODevices.Get.Filter.Type.valueOf(type.name)
                },
                model = it.model
            )
        }
    )
}

/**
 * Each DTO in data is mapped through transformToEntity. An empty data list gives an empty devices
 * list, and the paging numbers are still copied from meta.
 */
fun DTODevices.Get.Response.transformToEntity(): EntityDevices.Get.Response {
    return EntityDevices.Get.Response(
        devices = data.map { it.transformToEntity() },
        total = meta.total,
        currentPage = meta.currentPage,
        lastPage = meta.lastPage
    )
}

// ================= DEVICE =================

fun DTODevice.transformToEntity(): EntityDevice {
    // A plain field-by-field copy with no conversion or defaults, so nulls pass through unchanged.
    return EntityDevice(
        id = id,
        clientId = clientId,
        serial = serial,
        type = type,
        model = model,
        name = name,
        description = description,
        status = status,
        homeLatitude = homeLatitude,
        homeLongitude = homeLongitude,
        picture = picture
    )
}

fun DTODevice.transformToGetByIdEntity(): EntityDevices.GetById.Response {
    return EntityDevices.GetById.Response(
        device = transformToEntity()
    )
}

// ================= PUT =================

fun EntityDevices.Put.Request.transformToDTO(): DTODevices.Put.Request {
    return DTODevices.Put.Request(
        devices = devices.map { it.transformToDTO() }
    )
}

/**
 * Only serial, type, name and picture are sent. Any other field on the entity item does not reach
 * the server.
 */
fun EntityDevices.Put.DeviceItem.transformToDTO(): DTODevices.Put.DeviceItem {
    return DTODevices.Put.DeviceItem(
        serial = serial,
        type = type,
        name = name,
        picture = picture
    )
}

fun DTODevices.Put.Response.transformToPutEntity(): EntityDevices.Put.Response {
    return EntityDevices.Put.Response(
        device = device.transformToEntity()
    )
}

// ================= PATCH =================

fun EntityDevices.Patch.Request.transformToDTO(): DTODevices.Patch.Request {
    // The Patch DTO carries no id. RepoDevices.patchDevice passes request.id to the server
    // separately.
    return DTODevices.Patch.Request(
        type = type,
        model = model,
        name = name,
        description = description,
        picture = picture,
        status = status,
        homeLatitude = homeLatitude,
        homeLongitude = homeLongitude
    )
}

/**
 * Takes a DTODevice rather than a Patch response DTO, because RepoDevices builds the patch result
 * from the device it reads back after patching.
 */
fun DTODevice.transformToPatchEntity(): EntityDevices.Patch.Response {
    return EntityDevices.Patch.Response(
        device = transformToEntity()
    )
}
