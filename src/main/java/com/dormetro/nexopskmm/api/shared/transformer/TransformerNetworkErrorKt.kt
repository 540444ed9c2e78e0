/*
 * Maps a network error DTO onto the domain error subtype that matches its error type, and carries
 * the request id and status code across unchanged. Six types each map to their own subtype and use
 * a fixed default text when the DTO message is null. Serialization errors get their own subtype,
 * and every other type becomes Unknown.
 */
package com.dormetro.nexopskmm.api.shared.transformer

import com.dormetro.nexopskmm.api.shared.DTONetworkError
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

/**
 * Extension function to transform DTONetworkError to EntityNetworkError
 */
fun DTONetworkError.transformToEntity(): EntityNetworkError = when (type) {
    // Only a null message falls back to the default text, and any non-null message is passed
    // through as it is.
    DTONetworkError.ErrorType.NO_INTERNET -> 
        EntityNetworkError.NoConnection(requestId, statusCode, message ?: "No connection")
    DTONetworkError.ErrorType.SERVER_ERROR -> 
        EntityNetworkError.ServerError(requestId, statusCode, message ?: "Server error")
    DTONetworkError.ErrorType.SERVER_UNAVAILABLE -> 
        EntityNetworkError.ServerUnavailable(requestId, statusCode, message ?: "Server unavailable")
    DTONetworkError.ErrorType.UNAUTHORIZED -> 
        EntityNetworkError.Unauthorized(requestId, statusCode, message ?: "Unauthorized")
    DTONetworkError.ErrorType.UNPROCESSABLE -> 
        EntityNetworkError.UnprocessableEntity(requestId, statusCode, message ?: "Unprocessable entity")
    DTONetworkError.ErrorType.TOO_MANY_REQUESTS -> 
        EntityNetworkError.TooManyRequests(requestId, statusCode, message ?: "Too many requests")
    // The fixed message is always used, and the server text is kept separately as details.
    DTONetworkError.ErrorType.SERIALIZATION -> 
        EntityNetworkError.SerializationError(
            requestId = requestId,
            statusCode = statusCode,
            message = "App serialization error",
            details = message
        )
    else -> 
        EntityNetworkError.Unknown(
            message = message ?: "Network error: ${type.displayName()}",
            requestId = requestId,
            statusCode = statusCode
        )
}

/**
 * Supplies the name used in the Unknown fallback, so CONFLICT with a null message yields "Network
 * error: Conflict". Because every constant is listed and there is no else branch, a new ErrorType
 * value fails to compile until it gets a name here.
 */
private fun DTONetworkError.ErrorType.displayName(): String = when (this) {
    DTONetworkError.ErrorType.NO_INTERNET -> "NoInternet"
    DTONetworkError.ErrorType.SERVER_ERROR -> "ServerError"
    DTONetworkError.ErrorType.SERVER_UNAVAILABLE -> "ServerUnavailable"
    DTONetworkError.ErrorType.UNAUTHORIZED -> "Unauthorized"
    DTONetworkError.ErrorType.UNPROCESSABLE -> "Unprocessable"
    DTONetworkError.ErrorType.TOO_MANY_REQUESTS -> "TooManyRequests"
    DTONetworkError.ErrorType.SERIALIZATION -> "Serialization"
    DTONetworkError.ErrorType.REQUEST_TIMEOUT -> "RequestTimeout"
    DTONetworkError.ErrorType.CONFLICT -> "Conflict"
    DTONetworkError.ErrorType.PAYLOAD_TOO_LARGE -> "PayloadTooLarge"
    DTONetworkError.ErrorType.UNKNOWN -> "Unknown"
}
