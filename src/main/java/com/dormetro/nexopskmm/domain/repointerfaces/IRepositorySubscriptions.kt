/*
 * Declares one suspending read of subscription plans as a list, declared to throw
 * EntityNetworkError.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan

interface IRepositorySubscriptions {
    @Throws(EntityNetworkError::class)
    suspend fun getSubscriptionPlans(): List<EntitySubscriptionPlan>
}
