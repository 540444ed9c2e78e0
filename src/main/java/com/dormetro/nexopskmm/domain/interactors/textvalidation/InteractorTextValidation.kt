/*
 * Runs every rule, then returns the first failing pair in insertion order, or (true, "") when none
 * fail.
 */
package com.dormetro.nexopskmm.domain.interactors.textvalidation

import com.dormetro.nexopskmm.domain.usecases.validation.IUseCaseValidateInput

class InteractorTextValidation(val rules: Array<IUseCaseValidateInput>):IInteractorTextValidation {

  override fun validates(): Pair<Boolean, String> =
    rules
      .map { it.execute() }
      .firstOrNull { it.first.not() } ?: Pair(true,"")
}
