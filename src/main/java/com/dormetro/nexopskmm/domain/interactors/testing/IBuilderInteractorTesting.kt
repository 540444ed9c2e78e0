/*
 * Contract for builders that produce an IInteractorTesting on build.
 */
package com.dormetro.nexopskmm.domain.interactors.testing

interface IBuilderInteractorTesting {

  fun build(): IInteractorTesting
}
