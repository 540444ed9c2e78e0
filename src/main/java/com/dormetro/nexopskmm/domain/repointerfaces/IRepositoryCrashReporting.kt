package com.dormetro.nexopskmm.domain.repointerfaces

/**
 * Not suspend, so it can be called outside a coroutine, such as from error handlers.
 */
interface IRepositoryCrashReporting {
    fun recordException(name: String, message: String?, statusCode: Int)
    fun log(message: String)
    fun setCustomKey(key: String, value: String)
    fun setUserId(userId: String)
}
