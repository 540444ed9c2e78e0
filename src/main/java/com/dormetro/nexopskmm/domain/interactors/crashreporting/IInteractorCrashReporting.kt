/*
 * Crash-reporting entry point: identify a user, log a message, set custom keys by string or by
 * EntityCrashReportingKey, and record exceptions from raw fields or from an EntityNetworkError.
 */
package com.dormetro.nexopskmm.domain.interactors.crashreporting

import com.dormetro.nexopskmm.domain.entities.EntityCrashReportingKey
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError

interface IInteractorCrashReporting
{
    fun identifyUser(userId: String)
    fun log(message: String)
    fun setCustomKey(key: String, value: String)
    fun setCustomKey(key: EntityCrashReportingKey, value: String)
    fun recordException(name: String, message: String?, statusCode: Int)
    fun recordException(name: String, error: EntityNetworkError)
}
