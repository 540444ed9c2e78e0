/*
 * Collects text validation rules for one input string and builds an interactor that checks them.
 * Each add method appends a rule bound to the constructor's input and returns the builder for
 * chaining, so rule order follows call order. Build passes the accumulated array as it stands.
 */
package com.dormetro.nexopskmm.domain.interactors.textvalidation

import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEventStartUp
import com.dormetro.nexopskmm.domain.usecases.validation.IUseCaseValidateInput
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseMatchInputValidation
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseMaxLengthInputValidation
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseMinLengthInputValidation
import com.dormetro.nexopskmm.domain.usecases.validation.UseCaseRegexInputValidation

class BuilderInteractorTextValidation(val input: String):IBuilderInteractorTextValidation {

  /**
   * Starts empty, so building with no rules gives an interactor that always reports success.
   */
  internal var rules: Array<IUseCaseValidateInput> = emptyArray()
  internal var eventUseCase: IUseCaseLogEvent? = null
  internal var eventStartUpUseCase: IUseCaseLogEventStartUp? = null

  fun addRegexInputRule(regex: String, errorMessage: String): BuilderInteractorTextValidation {
    // Array plus creates a new array with the rule at its end; duplicate rules are kept and each
    // one runs.
    rules = rules + UseCaseRegexInputValidation(input,regex,errorMessage)
    return this
  }

  fun addMinLengthInputRule(count: Int, errorMessage: String): BuilderInteractorTextValidation {
    rules = rules + UseCaseMinLengthInputValidation(input,count,errorMessage)
    return this
  }

  fun addMaxLengthInputRule(count: Int, errorMessage: String): BuilderInteractorTextValidation {
    rules = rules + UseCaseMaxLengthInputValidation(input,count,errorMessage)
    return this
  }

  fun addMatchInputRule(compareToInput: String, errorMessage: String): BuilderInteractorTextValidation {
    rules = rules + UseCaseMatchInputValidation(input,compareToInput,errorMessage)
    return this
  }


  override fun build(): IInteractorTextValidation {
    return InteractorTextValidation(rules)
  }
}
