/*
 * One suspending call that reads the live health status, yielding its data or a network error.
 */
package com.dormetro.nexopskmm.api.servers.serverhealthlive

import com.dormetro.nexopskmm.api.repos.repohealthlive.dto.DTOHealthLive
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerHealthLive {
    suspend fun getHealthLive(): IDTOResult<DTOHealthLive.Data, DTONetworkError>
}
