/*
 * Models network failures as a closed set of exception types, so a `when` over
 * `EntityNetworkError` can cover every case without an else branch. Each subtype is a data class
 * with an optional request id, an optional status code and a message that defaults to a constant
 * from the companion object. Because they are data classes, two errors with the same property
 * values compare equal.
 */
package com.dormetro.nexopskmm.domain.entities

sealed class EntityNetworkError(
    open val requestId: String? = null,
    open val statusCode: Int? = null,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Redeclaring `message` as abstract and non-null means every subtype must supply a `String`,
     * so callers never need a null check on it.
     */
    abstract override val message: String

    data class Unauthorized(
        override val requestId: String? = null,
        override val statusCode: Int? = null,
        override val message: String = MESSAGE_UNAUTHORIZED
    ) : EntityNetworkError(requestId, statusCode, message)

    data class NoConnection(
        override val requestId: String? = null,
        override val statusCode: Int? = null,
        override val message: String = MESSAGE_NO_CONNECTION
    ) : EntityNetworkError(requestId, statusCode, message)

    /**
     * `details` is not passed to the superclass, but it still takes part in the data class's
     * `equals`, `hashCode` and `copy`.
     */
    data class SerializationError(
        override val requestId: String? = null,
        override val statusCode: Int? = null,
        override val message: String = MESSAGE_SERIALIZATION,
        val details: String? = null
    ) : EntityNetworkError(requestId, statusCode, message)

    data class TooManyRequests(
        override val requestId: String? = null,
        override val statusCode: Int? = null,
        override val message: String = MESSAGE_TOO_MANY_REQUESTS
    ) : EntityNetworkError(requestId, statusCode, message)

    data class ServerError(
        override val requestId: String? = null,
        override val statusCode: Int? = null,
        override val message: String = MESSAGE_SERVER_ERROR
    ) : EntityNetworkError(requestId, statusCode, message)

    data class ServerUnavailable(
        override val requestId: String? = null,
        override val statusCode: Int? = null,
        override val message: String = MESSAGE_SERVER_UNAVAILABLE,
        val details: String? = null
    ) : EntityNetworkError(requestId, statusCode, message)

    data class UnprocessableEntity(
        override val requestId: String? = null,
        override val statusCode: Int? = null,
        override val message: String = MESSAGE_UNPROCESSABLE_ENTITY
    ) : EntityNetworkError(requestId, statusCode, message)

    /**
     * `message` comes first here, so `Unknown("timeout")` sets the message, while
     * `Unauthorized("timeout")` sets `requestId` and keeps "Unauthorized".
     */
    data class Unknown(
        override val message: String = MESSAGE_UNKNOWN,
        override val requestId: String? = null,
        override val statusCode: Int? = null
    ) : EntityNetworkError(requestId, statusCode, message)

    /**
     * These are `const`, so they can serve as default parameter values and callers can match them
     * against `message`.
     */
    companion object {
        const val MESSAGE_UNAUTHORIZED = "Unauthorized"
        const val MESSAGE_NO_CONNECTION = "No connection"
        const val MESSAGE_SERVER_UNAVAILABLE = "Server unavailable"
        const val MESSAGE_SERIALIZATION = "App serialization error"
        const val MESSAGE_TOO_MANY_REQUESTS = "Too many requests"
        const val MESSAGE_SERVER_ERROR = "Server error"
        const val MESSAGE_UNPROCESSABLE_ENTITY = "Unprocessable entity"
        const val MESSAGE_UNKNOWN = "Unknown error"
    }
}
