/*
 * Suspend call returning a string; @Throws declares CancellationException and EntityNetworkError
 * so non-Kotlin callers see them.
 */
package com.dormetro.nexopskmm.domain.interactors.testing

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import java.util.concurrent.CancellationException

interface IInteractorTesting {

  @Throws(CancellationException::class, EntityNetworkError::class)
  suspend fun executeTestingServerResponse(): String
}
