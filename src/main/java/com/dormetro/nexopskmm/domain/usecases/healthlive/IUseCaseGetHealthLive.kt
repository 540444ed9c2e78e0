/*
 * Declares a suspending, invokable contract that returns the live health entity.
 */
package com.dormetro.nexopskmm.domain.usecases.healthlive

import com.dormetro.nexopskmm.domain.entities.EntityHealthLive
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import kotlin.coroutines.cancellation.CancellationException

interface IUseCaseGetHealthLive {
    /**
     * Callers must expect either cancellation or a network error here.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend operator fun invoke(): EntityHealthLive
}
