/*
 * Optional screen lifecycle hooks: by default, didBecomeActive returns null and didBecomeInactive
 * does nothing unless an implementer overrides them.
 */
package com.dormetro.nexopskmm.domain.interactors.lifecycle

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import kotlin.coroutines.cancellation.CancellationException

interface InteractorViewLifeCycleProtocol<T> {
    @Throws(CancellationException::class, EntityNetworkError::class)
    suspend fun didBecomeActive(): T? = null
    suspend fun didBecomeInactive() {}
}
