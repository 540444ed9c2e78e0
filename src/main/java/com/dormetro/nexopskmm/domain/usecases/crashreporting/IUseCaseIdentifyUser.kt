/*
 * Contract for passing a user id to the crash reporting layer.
 */
package com.dormetro.nexopskmm.domain.usecases.crashreporting

interface IUseCaseIdentifyUser {
    operator fun invoke(userId: String)
}
