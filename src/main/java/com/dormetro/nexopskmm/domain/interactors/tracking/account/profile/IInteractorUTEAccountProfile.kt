/*
 * Declares profile tracking: a one-time impression and named menu click-throughs.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.profile

interface IInteractorUTEAccountProfile {
  fun logImpression()
  fun logMenuItemClickThrough(name: String)
}
