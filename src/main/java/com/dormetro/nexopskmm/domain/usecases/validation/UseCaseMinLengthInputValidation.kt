/*
 * Passes when the length is at least count; with count 2, "a" fails and "ab" passes.
 */
package com.dormetro.nexopskmm.domain.usecases.validation

class UseCaseMinLengthInputValidation(
    private val input: String,
    private val count: Int,
    private val errorMessage: String
) : IUseCaseValidateInput {

    override fun execute(): Pair<Boolean, String> =
        if (input.length >= count) Pair(true, "") else Pair(false, errorMessage)
}
