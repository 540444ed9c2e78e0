package com.dormetro.nexopskmm.domain.usecases.validation

/**
 * One local text rule: (true, "") when the input passes, (false, errorMessage) when it fails.
 */
interface IUseCaseValidateInput {
    fun execute(): Pair<Boolean, String>
}
