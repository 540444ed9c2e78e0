package com.dormetro.nexopskmm.api.shared.extensions

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

/**
 * Helper extension to add parameters from a map
 */
fun HttpRequestBuilder.parameters(params: Map<String, Any?>) {
    // Ktor's parameter skips null values, so null entries add nothing to the URL.
    params.forEach { (key, value) ->
        parameter(key, value)
    }
}
