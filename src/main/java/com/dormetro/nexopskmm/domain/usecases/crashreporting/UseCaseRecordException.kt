/*
 * Records exceptions through the repository. The raw overload passes its arguments straight
 * through, while the network-error overload first derives a status code and then makes the same
 * call.
 */
package com.dormetro.nexopskmm.domain.usecases.crashreporting

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting

class UseCaseRecordException(
    private val repo: IRepositoryCrashReporting
) : IUseCaseRecordException {

    override operator fun invoke(name: String, message: String?, statusCode: Int) {
        repo.recordException(name, message, statusCode)
    }

    override operator fun invoke(name: String, error: EntityNetworkError) {
        // Uses the error's own status code when set, else a per-subtype HTTP default, e.g.
        // Unauthorized with null records 401; subtypes without an HTTP meaning record -1. With no
        // else branch, a new subtype must be added here.
        val statusCode = when (error) {
            is EntityNetworkError.Unauthorized -> error.statusCode ?: 401
            is EntityNetworkError.TooManyRequests -> error.statusCode ?: 429
            is EntityNetworkError.ServerUnavailable -> error.statusCode ?: 503
            is EntityNetworkError.UnprocessableEntity -> error.statusCode ?: 422
            is EntityNetworkError.ServerError -> error.statusCode ?: 500
            is EntityNetworkError.NoConnection -> error.statusCode ?: -1
            is EntityNetworkError.Unknown -> error.statusCode ?: -1
            is EntityNetworkError.SerializationError -> error.statusCode ?: -1
        }
        repo.recordException(name, error.message, statusCode)
    }
}
