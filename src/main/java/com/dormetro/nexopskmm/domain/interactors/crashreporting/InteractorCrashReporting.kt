/*
 * Forwards each crash-reporting call unchanged to the use case given at construction. Every use
 * case is nullable and is called with a safe call, so an operation whose use case is null does
 * nothing and returns normally. The class holds no state beyond these four references.
 */
package com.dormetro.nexopskmm.domain.interactors.crashreporting

import com.dormetro.nexopskmm.domain.entities.EntityCrashReportingKey
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseIdentifyUser
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseLogMessage
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseSetCustomKey

class InteractorCrashReporting(
    private val identifyUserUseCase: IUseCaseIdentifyUser?,
    private val logMessageUseCase: IUseCaseLogMessage?,
    private val setCustomKeyUseCase: IUseCaseSetCustomKey?,
    private val recordExceptionUseCase: IUseCaseRecordException?
) : IInteractorCrashReporting
{
    override fun identifyUser(userId: String)
    {
        identifyUserUseCase?.invoke(userId)
    }

    override fun log(message: String)
    {
        logMessageUseCase?.invoke(message)
    }

    override fun setCustomKey(key: String, value: String)
    {
        setCustomKeyUseCase?.invoke(key, value)
    }

    // Both overloads go to the same use case, which must accept either a string key or an
    // EntityCrashReportingKey.
    override fun setCustomKey(key: EntityCrashReportingKey, value: String)
    {
        setCustomKeyUseCase?.invoke(key, value)
    }

    override fun recordException(name: String, message: String?, statusCode: Int)
    {
        // A null message is passed through as is.
        recordExceptionUseCase?.invoke(name, message, statusCode)
    }

    override fun recordException(name: String, error: EntityNetworkError)
    {
        recordExceptionUseCase?.invoke(name, error)
    }
}
