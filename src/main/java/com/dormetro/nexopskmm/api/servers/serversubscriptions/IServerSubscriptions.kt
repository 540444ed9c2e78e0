/*
 * Declares a single suspending call that fetches the subscription plans as a list, or yields a
 * DTONetworkError.
 */
package com.dormetro.nexopskmm.api.servers.serversubscriptions

import com.dormetro.nexopskmm.api.repos.reposubscriptions.dto.DTOSubscription
import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

interface IServerSubscriptions {
    suspend fun getPlans(): IDTOResult<List<DTOSubscription>, DTONetworkError>
}
