/*
 * Fetches subscription plans from the subscriptions server and returns them as domain entities.
 */
package com.dormetro.nexopskmm.api.repos.reposubscriptions

import com.dormetro.nexopskmm.api.repos.reposubscriptions.transformer.transformToEntity
import com.dormetro.nexopskmm.api.servers.serversubscriptions.IServerSubscriptions
import com.dormetro.nexopskmm.api.shared.IDTOResult
import com.dormetro.nexopskmm.api.shared.transformer.transformToEntity as transformNetworkErrorToEntity
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySubscriptions

internal class RepoSubscriptions(
    private val serverSubscriptions: IServerSubscriptions
) : IRepositorySubscriptions {

    /**
     * A success result's data is transformed into entities, while an error result is converted by
     * the shared network-error transformer and thrown. Callers therefore see failures as
     * exceptions, not as a result value.
     */
    override suspend fun getSubscriptionPlans(): List<EntitySubscriptionPlan> =
        when (val result = serverSubscriptions.getPlans()) {
            is IDTOResult.Success -> result.data.transformToEntity()
            is IDTOResult.Error -> throw result.error.transformNetworkErrorToEntity()
        }
}
