/*
 * Tracking targets; the first seven values are lowercase, the last four capitalized as written.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

enum class TrackingTarget(val value: String) {
  ADD("add"),
  DELETE("delete"),
  EDIT("edit"),
  SHARE("share"),
  COLOR("color"),
  PICTURE("picture"),
  ONBOARDING("onboarding"),
  LOGIN("Login"),
  REGISTER("Register"),
  PRIVACY("Privacy"),
  EULA("EULA")
}
