/*
 * Declares a suspending lookup of one subscription plan by id, which returns null when no plan
 * matches.
 */
package com.dormetro.nexopskmm.domain.usecases.subscriptions

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan
import kotlin.coroutines.cancellation.CancellationException

interface IUseCaseGetSubscriptionPlan {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend operator fun invoke(id: String): EntitySubscriptionPlan?
}
