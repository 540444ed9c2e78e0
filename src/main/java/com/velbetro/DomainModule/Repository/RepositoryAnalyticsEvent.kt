/*
 * Sends analytics calls to Firebase Analytics. startUpContext initializes the Firebase app from a
 * React Native context, and logEvent copies a parameter map into a Bundle before logging the
 * event.
 */
package com.velbetro.DomainModule.Repository

import android.os.Bundle
import com.facebook.react.bridge.ReactApplicationContext
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

class RepositoryAnalyticsEvent : IRepositoryTrackingEvents {

    private val analytics: FirebaseAnalytics = Firebase.analytics

    override fun startUpContext(obj: Any?) {
        // Any object that is not a ReactApplicationContext, null included, is ignored, and no
        // initialization happens.
        val cx = obj as? ReactApplicationContext
        if (cx != null) {
            FirebaseApp.initializeApp(cx)
        }
    }

    override fun setUserId(id: String) {
        analytics.setUserId(id)
    }

    override fun logEvent(name: String, parameters: Map<String, Any?>) {
        val b = Bundle()
        // Each value goes under its key with the Bundle type that matches its Kotlin type. Any
        // other type, such as Float, is stored as its toString text, and null becomes the string
        // "null".
        parameters.forEach { (k, v) ->
            when (v) {
                is String -> b.putString(k, v)
                is Int -> b.putInt(k, v)
                is Long -> b.putLong(k, v)
                is Double -> b.putDouble(k, v)
                is Boolean -> b.putBoolean(k, v)
                else -> b.putString(k, v.toString())
            }
        }
        analytics.logEvent(name, b)
    }
}
