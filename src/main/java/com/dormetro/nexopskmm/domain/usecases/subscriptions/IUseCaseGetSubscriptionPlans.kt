package com.dormetro.nexopskmm.domain.usecases.subscriptions

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan

interface IUseCaseGetSubscriptionPlans {
    @Throws(EntityNetworkError::class)
    suspend operator fun invoke(): List<EntitySubscriptionPlan>
}
