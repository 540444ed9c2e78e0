/*
 * Runs only the last action of a burst: each execute cancels the pending job and starts one that
 * waits intervalMillis first. Every method shares debounceJob.
 */
package com.dormetro.nexopskmm.domain.usecases.debounce

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UseCaseDebounce(
    private var intervalMillis: Long,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : IUseCaseDebounce {

    private var debounceJob: Job? = null

    /**
     * With a 300 ms interval, calls at 0 and 100 ms run the action once, near 400 ms.
     */
    override fun execute(scope: CoroutineScope, action: () -> Unit) {
        debounceJob?.cancel()
        debounceJob = scope.launch(dispatcher) {
            delay(intervalMillis)
            action()
        }
    }

    /**
     * The dispatcher argument overrides the constructor's one for this call only.
     */
    override fun execute(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        action: () -> Unit
    ) {
        debounceJob?.cancel()
        debounceJob = scope.launch(dispatcher) {
            delay(intervalMillis)
            action()
        }
    }

    /**
     * A pending action is dropped, not rescheduled with the new interval.
     */
    override fun updateInterval(millis: Long) {
        this.intervalMillis = millis
        debounceJob?.cancel()
    }

    override fun cancel() {
        debounceJob?.cancel()
    }
}
