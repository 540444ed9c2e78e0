/*
 * Contract for builders that produce an IInteractorTextValidation on build.
 */
package com.dormetro.nexopskmm.domain.interactors.textvalidation

interface IBuilderInteractorTextValidation {

  fun build(): IInteractorTextValidation
}
