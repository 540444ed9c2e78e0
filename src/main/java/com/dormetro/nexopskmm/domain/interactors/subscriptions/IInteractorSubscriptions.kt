/*
 * Declares the single subscriptions operation, a suspending fetch of plans that may fail with a
 * network error or cancellation.
 */
package com.dormetro.nexopskmm.domain.interactors.subscriptions

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan
import kotlin.coroutines.cancellation.CancellationException

interface IInteractorSubscriptions {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun getSubscriptionPlans(): List<EntitySubscriptionPlan>
}
