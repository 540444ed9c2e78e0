/*
 * Returns all subscription plans by delegating directly to the subscriptions repository, with no
 * filtering or sorting.
 */
package com.dormetro.nexopskmm.domain.usecases.subscriptions

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySubscriptions
import kotlin.coroutines.cancellation.CancellationException

class UseCaseGetSubscriptionPlans(
    private val repository: IRepositorySubscriptions
) : IUseCaseGetSubscriptionPlans {
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend operator fun invoke(): List<EntitySubscriptionPlan> {
        // The repository's list, including an empty one, is returned as is.
        return repository.getSubscriptionPlans()
    }
}
