// Stand-in for Firebase Crashlytics: keeps (and logs) the user id, log lines, custom keys and
// recorded exceptions.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var userId: String? = null
        private set
    val logs = java.util.Collections.synchronizedList(mutableListOf<String>())
    val customKeys = java.util.concurrent.ConcurrentHashMap<String, String>()
    val exceptions = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    fun setUserId(id: String) {
        userId = id
        println("Crashlytics: user $id")
    }

    fun log(message: String) {
        logs.add(message)
        println("Crashlytics: log $message")
    }

    /**
     * Takes only String values here; Crashlytics also has boolean, int, long, float and double
     * overloads.
     */
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
        println("Crashlytics: key $key=$value")
    }

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
        println("Crashlytics: exception ${throwable.message}")
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
