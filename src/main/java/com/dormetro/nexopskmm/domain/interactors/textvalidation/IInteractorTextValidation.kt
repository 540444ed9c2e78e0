/*
 * Validation result as a pair: pass flag and error message.
 */
package com.dormetro.nexopskmm.domain.interactors.textvalidation

interface IInteractorTextValidation {

  fun validates(): Pair<Boolean,String>
}
