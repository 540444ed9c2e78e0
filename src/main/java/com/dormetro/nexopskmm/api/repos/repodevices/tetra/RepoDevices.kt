/*
 * Implements the device repository on top of IServerDevices. Each method converts the entity
 * request to a DTO, calls the server, unwraps the result with getOrThrow, and converts the DTO
 * back to an entity. Delete instead only checks the result with requireSuccess. The server is the
 * only state and comes in through the constructor.
 */
package com.dormetro.nexopskmm.api.repos.repodevices.tetra

import com.dormetro.nexopskmm.api.repos.repodevices.dto.transformer.transformToDTO
import com.dormetro.nexopskmm.api.repos.repodevices.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.repos.repodevices.dto.transformer.transformToGetByIdEntity
import com.dormetro.nexopskmm.api.repos.repodevices.dto.transformer.transformToPatchEntity
import com.dormetro.nexopskmm.api.repos.repodevices.dto.transformer.transformToPutEntity
import com.dormetro.nexopskmm.api.servers.devices.IServerDevices
import com.dormetro.nexopskmm.api.servers.devices.ServerDevices
import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.api.shared.transformer.getOrThrow
import com.dormetro.nexopskmm.api.shared.transformer.requireSuccess
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices

class RepoDevices(
    private val serverDevices: IServerDevices
): IRepositoryDevices {

    /**
     * Lets callers write RepoDevices.build() without using BuilderRepoDevices. Each call creates a
     * new server through ServerDevices.build().
     */
    companion object : Builder<IRepositoryDevices> {
        override fun build(): IRepositoryDevices {
            return RepoDevices(
                serverDevices = ServerDevices.build()
            )
        }
    }

    override suspend fun getDevices(
        request: EntityDevices.Get.Request
    ): EntityDevices.Get.Response {

        val dtoRequest = request.transformToDTO()

        return serverDevices
            .getDevices(dtoRequest)
            .getOrThrow()
            .transformToEntity()
    }

    override suspend fun getDevice(
        request: EntityDevices.GetById.Request
    ): EntityDevices.GetById.Response {

        // The id is passed straight to the server, with no DTO request built for it.
        return serverDevices
            .getDevice(request.id)
            .getOrThrow()
            .transformToGetByIdEntity()
    }

    override suspend fun putDevices(
        request: EntityDevices.Put.Request
    ): EntityDevices.Put.Response {

        val dtoRequest = request.transformToDTO()

        return serverDevices
            .putDevices(dtoRequest)
            .getOrThrow()
            .transformToPutEntity()
    }

    /**
     * Makes two server calls in order: first the patch, then a read of the device by the id that
     * the patch returned. The result reflects that second read. By the time the read runs the
     * patch has already been sent, so a failure in the read does not undo the patch.
     */
    override suspend fun patchDevice(
        request: EntityDevices.Patch.Request
    ): EntityDevices.Patch.Response {

        val dtoRequest = request.transformToDTO()

        // Primeiro patch
        val patchResponse = serverDevices
            .patchDevice(dtoRequest, request.id)
            .getOrThrow()

        // Depois busca o device completo
        return serverDevices
            .getDevice(patchResponse.id)
            .getOrThrow()
            .transformToPatchEntity()
    }

    /**
     * Nothing comes back from the server here. The server result is only passed to requireSuccess.
     */
    override suspend fun deleteDevice(
        request: EntityDevices.Delete.Request
    ) {
        serverDevices
            .deleteDevice(request.id)
            .requireSuccess()
    }
}
