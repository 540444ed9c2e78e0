package com.dormetro.nexopskmm.api.apiserver.tetra

import com.dormetro.nexopskmm.AppEnvironment

/**
 * Base URLs of the current environment, without a trailing slash, read on every call.
 * The server's address is a setting: the system property `nexops.<environment>.url`
 * (for instance `nexops.production.url`), else `nexops.url`.
 */
object APIServer {
    private val root: String
        get() {
            val key = AppEnvironment.current.key
            return (System.getProperty("nexops.$key.url") ?: System.getProperty("nexops.url", "")).trimEnd('/')
        }

    val baseURLAPI: String get() = "$root/api"
    val baseURLPublic: String get() = "$root/public"
    /** The socket.io server: the setting `nexops.socket.url` where it has an address of its own, else the server's. */
    val baseURLSocket: String get() = System.getProperty("nexops.socket.url")?.trimEnd('/') ?: root
}
