/*
 * Declares suspending device operations in request/response pairs: put, list, get by id, patch and
 * delete.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityDevices

interface IRepositoryDevices {
    suspend fun putDevices(request: EntityDevices.Put.Request): EntityDevices.Put.Response
    suspend fun getDevices(request: EntityDevices.Get.Request): EntityDevices.Get.Response
    suspend fun getDevice(request: EntityDevices.GetById.Request) : EntityDevices.GetById.Response
    suspend fun patchDevice(request: EntityDevices.Patch.Request) : EntityDevices.Patch.Response
    /**
     * Unlike the other four calls, deleteDevice returns nothing rather than a Response entity.
     */
    suspend fun deleteDevice(request: EntityDevices.Delete.Request)
}
