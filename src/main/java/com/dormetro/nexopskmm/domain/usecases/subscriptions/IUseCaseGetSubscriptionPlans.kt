/*
 * Declares a suspending call that yields every subscription plan.
 */
package com.dormetro.nexopskmm.domain.usecases.subscriptions

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan
import kotlin.coroutines.cancellation.CancellationException

interface IUseCaseGetSubscriptionPlans {
    /**
     * Only the exceptions listed here are turned into errors for Swift or Objective-C callers.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend operator fun invoke(): List<EntitySubscriptionPlan>
}
