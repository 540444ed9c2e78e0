/*
 * Shared process-wide backoff window: onTooManyRequests records a deadline taken from a response
 * body, and awaitIfLimited suspends callers until that deadline passes; the field is volatile so
 * readers see new deadlines without locking.
 */
package com.dormetro.nexopskmm.api.shared

import kotlin.concurrent.Volatile
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

object InterceptorRateLimit {

    @Volatile
    private var rateLimitedUntil: Long = 0L

    suspend fun awaitIfLimited() {
        val delayMs = rateLimitedUntil - Clock.System.now().toEpochMilliseconds()
        if (delayMs > 0) {
            delay(delayMs)
        }
    }

    @Synchronized
    fun onTooManyRequests(responseBody: String) {
        // Opens a new window only after the current one has expired, so overlapping responses do
        // not extend it.
        if (Clock.System.now().toEpochMilliseconds() >= rateLimitedUntil) {
            val retryAfterMs = parseRetryAfter(responseBody)
            rateLimitedUntil = Clock.System.now().toEpochMilliseconds() + retryAfterMs
        }
    }

    private fun parseRetryAfter(responseBody: String): Long {
        return try {
            val json = Json.parseToJsonElement(responseBody).jsonObject
            // A missing or unparseable retryAfter gives zero, so there is no wait; 3000 at time T
            // sets the deadline to T+3000.
            json["retryAfter"]?.jsonPrimitive?.long ?: 0L
        } catch (_: Exception) {
            0L
        }
    }

    internal fun resetForTesting() {
        rateLimitedUntil = 0L
    }
}
