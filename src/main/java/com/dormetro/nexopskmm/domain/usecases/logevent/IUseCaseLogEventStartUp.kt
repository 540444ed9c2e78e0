/*
 * Contract for handing an untyped start-up context to event tracking.
 */
package com.dormetro.nexopskmm.domain.usecases.logevent

interface IUseCaseLogEventStartUp {
    operator fun invoke(startUpContext: Any?)
}
