/*
 * Passes crash-reporting calls directly to the FirebaseCrashlytics instance, which is fetched once
 * when this object is built.
 */
package com.velbetro.DomainModule.Repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting

class RepositoryCrashReporting : IRepositoryCrashReporting {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    override fun recordException(
        name: String,
        message: String?,
        statusCode: Int
    ) {
        // Builds an exception whose message is the map's text. For example, name "Timeout",
        // message null and statusCode 504 give {name=Timeout, message=null, statusCode=504}. The
        // stack trace points at this method.
        val e = Exception(
            mapOf(
                "name" to name,
                "message" to message,
                "statusCode" to statusCode
            ).toString()
        )

        crashlytics.recordException(e)
    }
}
