/*
 * Declares the suspending network calls for devices: list, fetch, patch, bulk put and delete. Each
 * returns an IDTOResult typed with a DTO payload and DTONetworkError. Delete has a Unit payload.
 */
package com.dormetro.nexopskmm.api.servers.devices

import com.dormetro.nexopskmm.api.repos.repodevices.dto.DTODevice
import com.dormetro.nexopskmm.api.repos.repodevices.dto.DTODevices
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerDevices {
    suspend fun getDevices(dto: DTODevices.Get.Request): IDTOResult<DTODevices.Get.Response, DTONetworkError>
    suspend fun getDevice(deviceId: Int): IDTOResult<DTODevice, DTONetworkError>
    /**
     * Takes the body before the id, which is the reverse of the group patch order.
     */
    suspend fun patchDevice(dto: DTODevices.Patch.Request,deviceId: Int): IDTOResult<DTODevices.Patch.Response, DTONetworkError>
    suspend fun putDevices(dto: DTODevices.Put.Request): IDTOResult<DTODevices.Put.Response, DTONetworkError>
    suspend fun deleteDevice( deviceId: Int): IDTOResult<Unit, DTONetworkError>
}
