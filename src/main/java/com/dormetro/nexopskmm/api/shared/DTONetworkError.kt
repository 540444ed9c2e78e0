/*
 * Describes a failed network call as an IDTOError, pairing a failure category with an optional
 * request id, status code and message.
 */
package com.dormetro.nexopskmm.api.shared

data class DTONetworkError(val type: ErrorType, val requestId: String? = null, val statusCode: Int? = null, val message: String? = null) : IDTOError {

    enum class ErrorType {
        REQUEST_TIMEOUT,
        UNAUTHORIZED,
        CONFLICT,
        TOO_MANY_REQUESTS,
        NO_INTERNET,
        PAYLOAD_TOO_LARGE,
        UNPROCESSABLE,
        SERVER_ERROR,
        SERVER_UNAVAILABLE,
        SERIALIZATION,
        UNKNOWN,
    }

    companion object {
        /**
         * Builds the same value as the constructor with the same defaults, so
         * DTONetworkError.of(ErrorType.NO_INTERNET) gives a value whose three optional fields are
         * all null.
         */
        fun of(type: ErrorType, requestId: String? = null, statusCode: Int? = null, message: String? = null): DTONetworkError {
            return DTONetworkError(
                type = type,
                requestId = requestId,
                statusCode = statusCode,
                message = message
            )
        }
    }

}
