/*
 * Declares the contract for fetching bind info, returning either the parsed DTO or a typed network
 * error.
 */
package com.dormetro.nexopskmm.api.servers.serverargos

import com.dormetro.nexopskmm.api.repos.repoargos.dto.DTOArgos
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerArgos {
    suspend fun getBindInfo(): IDTOResult<DTOArgos.BindInfo, DTONetworkError>
}
