/*
 * Delegates to the held use case, returning an empty string when none was supplied.
 */
package com.dormetro.nexopskmm.domain.interactors.testing

import com.dormetro.nexopskmm.domain.usecases.testing.IUseCaseTesting

class InteractorTesting(
  val testingUseCase: IUseCaseTesting?
): IInteractorTesting {

  override suspend fun executeTestingServerResponse() =
    testingUseCase?.execute() ?: ""
}
