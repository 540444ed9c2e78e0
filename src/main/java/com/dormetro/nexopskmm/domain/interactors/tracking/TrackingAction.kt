/*
 * Action names for tracking, each carrying its lowercase string value.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

enum class TrackingAction(val value: String) {
  IMPRESSION("impression"),
  SELECT("select"),
  CLICK("click"),
  CLICK_THROUGH("click_through"),
  SWIPE("swipe"),
  SWIPE_THROUGH("swipe_through")
}
