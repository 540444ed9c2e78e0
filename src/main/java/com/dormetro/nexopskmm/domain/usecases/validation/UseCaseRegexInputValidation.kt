/*
 * Compiles the pattern on every call and needs the whole input to match; an invalid pattern
 * throws.
 */
package com.dormetro.nexopskmm.domain.usecases.validation

class UseCaseRegexInputValidation(
    private val input: String,
    private val regex: String,
    private val errorMessage: String
) : IUseCaseValidateInput {

    override fun execute(): Pair<Boolean, String> =
        if (Regex(regex).matches(input)) Pair(true, "") else Pair(false, errorMessage)
}
