/*
 * Contract for assigning a role on the auth server, returning either an empty success or a typed
 * network error.
 */
package com.dormetro.nexopskmm.api.servers.serverauth

import com.dormetro.nexopskmm.api.repos.repoauth.dto.DTOAuth
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerAuth {
    suspend fun assignRole(dto: DTOAuth.AssignRole.Request?): IDTOResult<Unit, DTONetworkError>
}
