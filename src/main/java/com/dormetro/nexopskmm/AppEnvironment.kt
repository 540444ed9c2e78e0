package com.dormetro.nexopskmm

/**
 * The environment the app currently talks to; APIServer reads it on every request.
 */
object AppEnvironment {
    var current: Environment = Environment.PRODUCTION
        private set

    fun set(environment: Environment) {
        current = environment
    }
}
