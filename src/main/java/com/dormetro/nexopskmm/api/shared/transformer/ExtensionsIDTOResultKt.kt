package com.dormetro.nexopskmm.api.shared.transformer

import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.api.shared.IDTOResult

/**
 * Extension for extracting data and handling errors with the Entity layer
 */
fun <T> IDTOResult<out T, DTONetworkError>.getOrThrow(): T {
    // Callers only ever see the entity form of a network error.
    return when (this) {
        is IDTOResult.Success -> data
        is IDTOResult.Error -> {
            throw error.transformToEntity()
        }
    }
}

/**
 * Extension to check result success
 */
fun IDTOResult<*, DTONetworkError>.requireSuccess() {
    // A success value is ignored; only the error case has an effect.
    if (this is IDTOResult.Error) {
        throw error.transformToEntity()
    }
}
