/*
 * Contract for a realtime socket: connect with a token, watch the connection state, send events
 * and receive each event's JSON payloads as a flow.
 */
package com.dormetro.nexopskmm.api.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonElement

interface ISourceSocketConnection {
    val state: StateFlow<SocketState>

    suspend fun connect(authToken: String)
    suspend fun disconnect()
    fun emit(event: String, payload: JsonElement): Boolean
    fun on(event: String): Flow<JsonElement>
}
