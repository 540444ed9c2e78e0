/*
 * Extension helpers over IDTOResult: map transforms only success data, while onSuccess and onError
 * run a side effect on the matching variant and return the same result for chaining.
 */
package com.dormetro.nexopskmm.api.shared

inline fun <T, E : IDTOError, R> IDTOResult<T, E>.map(map: (T) -> R): IDTOResult<R, E> {
    return when(this) {
        is IDTOResult.Error -> IDTOResult.Error(error)
        is IDTOResult.Success -> IDTOResult.Success(map(data))
    }
}

fun <T, E : IDTOError> IDTOResult<T, E>.asEmptyDataResult(): IDTOResult<Unit, E> {
    // Discards the data by mapping it to Unit; errors pass through unchanged.
    return map {  }
}

inline fun <T, E : IDTOError> IDTOResult<T, E>.onSuccess(action: (T) -> Unit):
        IDTOResult<T, E> {
    return when(this) {
        is IDTOResult.Error -> this
        is IDTOResult.Success -> {
            action(data)
            this
        }
    }
}

inline fun <T, E : IDTOError> IDTOResult<T, E>.onError(action: (E) -> Unit):
        IDTOResult<T, E> {
    return when(this) {
        is IDTOResult.Error -> {
            action(error)
            this
        }
        is IDTOResult.Success -> this
    }
}
