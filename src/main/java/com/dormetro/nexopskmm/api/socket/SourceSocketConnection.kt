/*
 * Manages one Socket.IO client and exposes its lifecycle as a state flow and its events as flows.
 * connect builds the socket under a mutex, wires up the state handlers and every listener
 * registered so far, then opens it. disconnect closes the socket and clears it.
 */
package com.dormetro.nexopskmm.api.socket

import com.piasy.kmp.socketio.emitter.Emitter
import com.piasy.kmp.socketio.socketio.IO
import com.piasy.kmp.socketio.socketio.Socket
import com.dormetro.nexopskmm.api.apiserver.tetra.APIServer
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement

class SourceSocketConnection : ISourceSocketConnection {

    @Volatile
    private var socket: Socket? = null

    private val connectMutex = Mutex()

    /**
     * Maps each event name to its listeners and is replaced whole by compare-and-set. It outlives
     * disconnect and is replayed on the next connect.
     */
    private val listeners = AtomicReference<Map<String, Set<Emitter.Listener>>>(emptyMap())

    private val _state = MutableStateFlow(SocketState.DISCONNECTED)
    override val state: StateFlow<SocketState> = _state.asStateFlow()

    override suspend fun connect(authToken: String) {
        connectMutex.withLock {
            // While a socket exists, a repeat call returns without reconnecting, even with a
            // different token.
            if (socket != null) return
            _state.value = SocketState.CONNECTING
            val newSocket = createSocket(authToken)
            socket = newSocket

            newSocket.on("connect") { _state.value = SocketState.CONNECTED }
            newSocket.on("disconnect") { _state.value = SocketState.DISCONNECTED }
            newSocket.on("connect_error") { _state.value = SocketState.ERROR }

            // Attaches listeners from flows that started collecting while socket was still null.
            listeners.get().forEach { (event, set) ->
                set.forEach { listener -> newSocket.on(event, listener) }
            }

            newSocket.open()
        }
    }

    /**
     * Wraps the callback-based factory in a suspend call that resumes with the created socket.
     */
    private suspend fun createSocket(authToken: String): Socket =
        suspendCancellableCoroutine { continuation ->
            val options = buildSocketOptions(authToken)
            IO.socket(APIServer.baseURLSocket, options) { created ->
                continuation.resume(created)
            }
        }

    override suspend fun disconnect() {
        socket?.close()
        socket = null
        _state.value = SocketState.DISCONNECTED
    }

    override fun emit(event: String, payload: JsonElement): Boolean {
        // Returns false, without sending, when no socket exists.
        val currentSocket = socket ?: return false
        currentSocket.emit(event, payload)
        return true
    }

    override fun on(event: String): Flow<JsonElement> = callbackFlow {
        val listener = Emitter.Listener { args ->
            val value = args.firstOrNull() as? JsonElement
            // Payloads whose first argument isn't a JsonElement are dropped. trySend also drops a
            // value when the flow's buffer is full.
            if (value != null) {
                trySend(value)
            }
        }
        addListener(event, listener)
        socket?.on(event, listener)
        // Runs when collection stops and detaches the listener from both the current socket and
        // the registry.
        awaitClose {
            socket?.off(event, listener)
            removeListener(event, listener)
        }
    }

    private fun addListener(event: String, listener: Emitter.Listener) {
        // Retries until compare-and-set succeeds against an unchanged map, so concurrent adds
        // aren't lost.
        while (true) {
            val current = listeners.get()
            val updated = current[event].orEmpty() + listener
            if (listeners.compareAndSet(current, current + (event to updated))) return
        }
    }

    private fun removeListener(event: String, listener: Emitter.Listener) {
        while (true) {
            val current = listeners.get()
            val existing = current[event] ?: return
            val updated = existing - listener
            // Removes the event key once its last listener goes.
            val next = if (updated.isEmpty()) {
                current - event
            } else {
                current + (event to updated)
            }
            if (listeners.compareAndSet(current, next)) return
        }
    }
}

/**
 * Uses a websocket-only transport and sends the token in the auth payload. Reconnection retries up
 * to Int.MAX_VALUE times, with delays from 5000 to 30000 ms.
 */
private fun buildSocketOptions(authToken: String): IO.Options =
    IO.Options().apply {
        auth = mapOf("token" to authToken)
        transports = listOf("websocket")
        path = "/socket.io/"
        reconnection = true
        reconnectionAttempts = Int.MAX_VALUE
        reconnectionDelay = 5000
        reconnectionDelayMax = 30000
        forceNew = true
    }
