/*
 * Modal choices whose string values are capitalized words.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

enum class UserModalAction(val value: String) {
  SAVE("Save"),
  DELETE("Delete"),
  CANCEL("Cancel")
}
