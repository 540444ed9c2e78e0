/*
 * Contract for debouncing actions on a coroutine scope, with an optional dispatcher, adjustable
 * interval and cancellation.
 */
package com.dormetro.nexopskmm.domain.usecases.debounce

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface IUseCaseDebounce {

    fun execute(scope: CoroutineScope, action: () -> Unit)

    fun execute(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        action: () -> Unit
    )

    fun updateInterval(millis: Long)

    fun cancel()
}
