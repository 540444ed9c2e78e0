/*
 * Turns Argos server results into domain values for the repository interface. A success DTO is
 * converted to EntityArgos.BindInfo, and an error result is converted and thrown.
 */
package com.dormetro.nexopskmm.api.repos.repoargos

import com.dormetro.nexopskmm.api.repos.repoargos.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.serverargos.IServerArgos
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToEntity
import com.dormetro.nexopskmm.domain.entities.EntityArgos
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryArgos

class RepoArgos(private val serverArgos: IServerArgos): IRepositoryArgos {

    @Throws(EntityNetworkError::class)
    override suspend fun getBindInfo(): EntityArgos.BindInfo {
        // Callers get either the bind info or an exception, never the result wrapper.
        return when (val result = serverArgos.getBindInfo()) {
            is IDTOResult.Success -> result.data.transformToEntity()
            is IDTOResult.Error -> throw result.error.transformToEntity()
        }
    }
}
