// Stand-in for Firebase Analytics: keeps (and logs) the user id and each event it is given.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics {
    var userId: String? = null
        private set
    val events = java.util.Collections.synchronizedList(mutableListOf<Pair<String, Bundle>>())

    fun setUserId(id: String?) {
        userId = id
    }

    fun logEvent(name: String, params: Bundle?) {
        val bundle = params ?: Bundle()
        events.add(name to bundle)
        println("Firebase analytics: $name ${bundle.keySet().sorted().associateWith { bundle.get(it) }}")
    }

    companion object {
        val instance = FirebaseAnalytics()
    }
}
