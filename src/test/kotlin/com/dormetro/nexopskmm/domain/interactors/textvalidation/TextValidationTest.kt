package com.dormetro.nexopskmm.domain.interactors.textvalidation

import org.junit.Assert.assertEquals
import org.junit.Test

class TextValidationTest {

    private fun password(input: String) = BuilderInteractorTextValidation(input)
        .addMinLengthInputRule(8, "Too short")
        .addMaxLengthInputRule(12, "Too long")
        .addRegexInputRule(".*\\d.*", "Needs a digit")
        .addMatchInputRule("secret123", "Passwords differ")
        .build()
        .validates()

    @Test
    fun rulesReportTheFirstFailureInAddedOrder() {
        assertEquals(true to "", password("secret123"))
        assertEquals(false to "Too short", password(""))
        assertEquals(false to "Needs a digit", password("secretsecret"))
        assertEquals(false to "Passwords differ", password("secret1234"))
        assertEquals(false to "Too long", password("secret1234567"))
        assertEquals(true to "", BuilderInteractorTextValidation("").build().validates())
    }
}
