/*
 * Declares the account menu tracking calls, each taking the name to record.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.menu

interface IInteractorUTEAccountMenu {
  fun logMenuItemClick(name: String)
  fun logActionButtonClickThrough(name: String)
}
