/*
 * Contract for logging a tracking event from section, screen and parameters.
 */
package com.dormetro.nexopskmm.domain.usecases.logevent

interface IUseCaseLogEvent {
    operator fun invoke(section: String, screen: String, parameters: Map<String, Any?>)
}
