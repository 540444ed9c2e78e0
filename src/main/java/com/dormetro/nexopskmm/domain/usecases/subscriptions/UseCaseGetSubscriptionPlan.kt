/*
 * Finds one subscription plan by fetching the full list from the subscriptions repository and
 * picking the entry whose id matches.
 */
package com.dormetro.nexopskmm.domain.usecases.subscriptions

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySubscriptions
import kotlin.coroutines.cancellation.CancellationException

class UseCaseGetSubscriptionPlan(
    private val repository: IRepositorySubscriptions
) : IUseCaseGetSubscriptionPlan {
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend operator fun invoke(id: String): EntitySubscriptionPlan? {
        // find returns the first plan with an equal id, so a duplicate id yields the earlier
        // entry, or null if none match; a repository failure propagates instead of yielding null.
        return repository.getSubscriptionPlans().find { it.id == id }
    }
}
