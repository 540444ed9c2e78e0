/*
 * Fails on empty or whitespace-only text, so "  " is rejected while " a " passes.
 */
package com.dormetro.nexopskmm.domain.usecases.validation

class UseCaseRequiredInputValidation(
    private val inputText: String,
    private val errorMessage: String
) : IUseCaseValidateInput {

    override fun execute(): Pair<Boolean, String> =
        if (inputText.isBlank()) Pair(false, errorMessage) else Pair(true, "")
}
