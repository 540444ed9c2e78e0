// Replacement for kmp-socketio's Socket (com.piasy:kmp-socketio is not served): hands each call on
// to the served Java client's socket. JSON objects and arrays travel as kotlinx JsonElement here
// and as org.json values there; strings, numbers and booleans pass as they are.
package com.piasy.kmp.socketio.socketio

import com.piasy.kmp.socketio.emitter.Emitter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.util.concurrent.ConcurrentHashMap

class Socket internal constructor(private val socket: io.socket.client.Socket) : Emitter() {

    private val listeners = ConcurrentHashMap<Listener, io.socket.emitter.Emitter.Listener>()

    fun open() {
        socket.open()
    }

    fun close() {
        socket.close()
    }

    fun emit(event: String, vararg args: Any) {
        socket.emit(event, *args.map { if (it is JsonElement) JSONTokener(it.toString()).nextValue() else it }.toTypedArray())
    }

    fun on(event: String, block: (Array<out Any>) -> Unit) {
        socket.on(event) { args -> block(args.fromJava()) }
    }

    fun on(event: String, fn: Listener) {
        socket.on(event, listeners.getOrPut(fn) { io.socket.emitter.Emitter.Listener { args -> fn.call(*args.fromJava()) } })
    }

    fun off(event: String, fn: Listener) {
        listeners.remove(fn)?.let { socket.off(event, it) }
    }

    private fun Array<out Any?>.fromJava(): Array<Any> =
        mapNotNull { if (it is JSONObject || it is JSONArray) Json.parseToJsonElement(it.toString()) else it }.toTypedArray()
}
