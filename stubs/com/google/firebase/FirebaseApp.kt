// Stand-in for Google's Firebase client (FirebaseApp), which needs Google Play services and a
// Firebase project: it keeps the context it was initialised with.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val context: Context) {
    companion object {
        var instance: FirebaseApp? = null
            private set

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context).also { instance = it; println("Firebase: initializeApp") }
    }
}
