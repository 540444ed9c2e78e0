package com.dormetro.nexopskmm

/**
 * The backends the app can talk to, as JavaScript names them.
 */
enum class Environment(val key: String) {
    DEVELOPMENT("development"),
    STAGING("staging"),
    PRODUCTION("production");

    companion object {
        /**
         * Null for a name that is not an environment.
         */
        fun from(environment: String): Environment? =
            entries.firstOrNull { it.key.equals(environment.trim(), ignoreCase = true) }
    }
}
