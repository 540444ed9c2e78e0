/*
 * Contract for recording an exception from a message and status code, or from a network error.
 */
package com.dormetro.nexopskmm.domain.usecases.crashreporting

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IUseCaseRecordException {
    operator fun invoke(name: String, message: String?, statusCode: Int)
    operator fun invoke(name: String, error: EntityNetworkError)
}
