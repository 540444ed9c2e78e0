/*
 * Contract for sending one free-text message to crash reporting.
 */
package com.dormetro.nexopskmm.domain.usecases.crashreporting

interface IUseCaseLogMessage {
    operator fun invoke(message: String)
}
