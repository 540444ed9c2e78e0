/*
 * Contract for fetching Argos bind info from a coroutine. Cancellation and `EntityNetworkError`
 * are declared for interop callers.
 */
package com.dormetro.nexopskmm.domain.usecases.argos

import com.dormetro.nexopskmm.domain.entities.EntityArgos
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import kotlin.coroutines.cancellation.CancellationException

interface IUseCaseGetArgosBindInfo {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend operator fun invoke(): EntityArgos.BindInfo
}
