/*
 * Passes only on exact, case-sensitive equality with no trimming, so "abc" against "abc " fails.
 */
package com.dormetro.nexopskmm.domain.usecases.validation

class UseCaseMatchInputValidation(
    private val input: String,
    private val compareToInput: String,
    private val errorMessage: String
) : IUseCaseValidateInput {

    override fun execute(): Pair<Boolean, String> =
        if (input == compareToInput) Pair(true, "") else Pair(false, errorMessage)
}
