/*
 * Turns the health server's result into a domain entity. A success is mapped through
 * transformToEntity, and a SERVER_UNAVAILABLE error becomes EntityHealthLive.unavailable() instead
 * of failing. Any other error is converted and thrown as EntityNetworkError.
 */
package com.dormetro.nexopskmm.api.repos.repohealthlive

import com.dormetro.nexopskmm.api.repos.repohealthlive.dto.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.serverhealthlive.IServerHealthLive
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToEntity
import com.dormetro.nexopskmm.domain.entities.EntityHealthLive
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryHealthLive

class RepoHealthLive(
    private val server: IServerHealthLive,
) : IRepositoryHealthLive {

    @Throws(EntityNetworkError::class)
    override suspend fun getHealthLive(): EntityHealthLive =
        when (val result = server.getHealthLive()) {
            is IDTOResult.Success -> result.data.transformToEntity()

            is IDTOResult.Error -> {
                // Only this error type is absorbed, so callers get a value for it and need to
                // catch only the remaining error types.
                if (result.error.type == DTONetworkError.ErrorType.SERVER_UNAVAILABLE) {
                    EntityHealthLive.unavailable()
                } else {
                    throw result.error.transformToEntity()
                }
            }
        }
}
