/*
 * Tracking error kinds; TEXT_VALIDATION_FAIL's value contains spaces.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

enum class TrackingError(val value: String) {
  API("api"),
  TEXT_VALIDATION_FAIL("text validation fail")
}
