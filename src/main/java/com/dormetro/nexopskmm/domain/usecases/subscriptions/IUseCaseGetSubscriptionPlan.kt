package com.dormetro.nexopskmm.domain.usecases.subscriptions

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan

interface IUseCaseGetSubscriptionPlan {
    /**
     * Null means no plan has this id; network failures throw EntityNetworkError.
     */
    @Throws(EntityNetworkError::class)
    suspend operator fun invoke(id: String): EntitySubscriptionPlan?
}
