/*
 * Builds a testing interactor: addTesting wraps a repository in a UseCaseTesting and build hands
 * it over; building without addTesting yields an interactor holding no use case.
 */
package com.dormetro.nexopskmm.domain.interactors.testing

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTesting
import com.dormetro.nexopskmm.domain.usecases.testing.IUseCaseTesting
import com.dormetro.nexopskmm.domain.usecases.testing.UseCaseTesting

class BuilderInteractorTesting: IBuilderInteractorTesting {

  internal var testingUseCase: IUseCaseTesting? = null

  fun addTesting(repo: IRepositoryTesting): BuilderInteractorTesting {

    this.testingUseCase = UseCaseTesting(repo)
    return this
  }

  override fun build(): IInteractorTesting = InteractorTesting(testingUseCase)
}
