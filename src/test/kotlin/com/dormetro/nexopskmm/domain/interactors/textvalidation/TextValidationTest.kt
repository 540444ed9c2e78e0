/*
 * Tests text validation built from ordered rules. validates returns a pair: false with the first
 * failing rule's message, or true with an empty string when every rule passes or no rule was
 * added.
 */
package com.dormetro.nexopskmm.domain.interactors.textvalidation

import org.junit.Assert.assertEquals
import org.junit.Test

class TextValidationTest {

    /**
     * Rules are added as min length 8, max length 12, a digit, then equality with a fixed value.
     * validates reports the first of these that fails.
     */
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
        // Twelve letters pass both length rules but fail the digit rule before the match rule is
        // reached.
        assertEquals(false to "Needs a digit", password("secretsecret"))
        // Ten characters with digits pass the first three rules and fail only the match.
        assertEquals(false to "Passwords differ", password("secret1234"))
        // Thirteen characters fail max length, which comes before the digit rule.
        assertEquals(false to "Too long", password("secret1234567"))
        assertEquals(true to "", BuilderInteractorTextValidation("").build().validates())
    }

    @Test
    fun lengthRulesIncludeTheirBounds() {
        fun check(input: String) = BuilderInteractorTextValidation(input)
            .addMinLengthInputRule(2, "min").addMaxLengthInputRule(3, "max").build().validates().first
        // With min 2 and max 3, lengths 2 and 3 pass while 1 and 4 fail, so both bounds are
        // inclusive.
        assertEquals(listOf(false, true, true, false), listOf("a", "ab", "abc", "abcd").map(::check))
    }

    @Test
    fun regexMustMatchTheWholeInput() {
        fun email(input: String) = BuilderInteractorTextValidation(input)
            .addRegexInputRule("[^@\\s]+@[^@\\s]+\\.[a-z]+", "Invalid email").build().validates()
        assertEquals(true to "", email("ana@example.org"))
        // The pattern occurs inside this input, but the whole text does not match, so the rule
        // fails.
        assertEquals(false to "Invalid email", email("mail ana@example.org now"))
    }
}
