/*
 * Declares a single suspending call that fetches app configuration, returning DTOAppConfig or
 * DTONetworkError.
 */
package com.dormetro.nexopskmm.api.servers.serverappconfig

import com.dormetro.nexopskmm.api.repos.repoappconfig.dto.DTOAppConfig
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerAppConfig {
    suspend fun getAppConfig(): IDTOResult<DTOAppConfig, DTONetworkError>
}
