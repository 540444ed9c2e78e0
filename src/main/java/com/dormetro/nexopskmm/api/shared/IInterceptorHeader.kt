/*
 * Contract for suspending providers of header name and value pairs.
 */
package com.dormetro.nexopskmm.api.shared

interface IInterceptorHeader {
    suspend fun getAuthHeaders(): List<Pair<String, String>>
}
