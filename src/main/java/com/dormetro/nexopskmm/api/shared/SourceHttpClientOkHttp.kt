/*
 * Supplies one lazily created OkHttp engine for Ktor clients, and every build call returns that
 * same instance.
 */
package com.dormetro.nexopskmm.api.shared

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

object SourceHttpClientOkHttp : Builder<HttpClientEngine>  {
    
    private val instance: HttpClientEngine by lazy { OkHttp.create() }
    
    override fun build(): HttpClientEngine = instance
}
