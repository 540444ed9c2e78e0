package com.dormetro.nexopskmm

import android.content.Context

/**
 * The application Context, set once by the app at start.
 */
object AppContext {
    private var context: Context? = null

    fun set(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun get(): Context? = context
}
