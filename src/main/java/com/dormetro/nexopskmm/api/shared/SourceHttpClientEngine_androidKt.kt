/*
 * Exposes the engine from SourceHttpClientOkHttp.build(), called on every read.
 */
package com.dormetro.nexopskmm.api.shared

import io.ktor.client.engine.HttpClientEngine

val httpClientEngine: HttpClientEngine
    get() = SourceHttpClientOkHttp.build()
