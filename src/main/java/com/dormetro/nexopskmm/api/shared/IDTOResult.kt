/*
 * Sealed result that holds either success data or an IDTOError; each variant fills the other slot
 * with Nothing.
 */
package com.dormetro.nexopskmm.api.shared

sealed interface IDTOResult<out D, out E : IDTOError> {
    data class Success<out D>(val data: D) : IDTOResult<D, Nothing>
    data class Error<out E : IDTOError>(val error: E) : IDTOResult<Nothing, E>
}
