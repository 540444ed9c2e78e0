// Replacement for kmp-socketio's IO (com.piasy:kmp-socketio is not served): builds a Socket on the
// served Java client io.socket:socket.io-client with the same options.
package com.piasy.kmp.socketio.socketio

/**
 * Copies each option onto a socket.io-client Options, builds that client's socket for the URI, and
 * passes it, wrapped in Socket, to the block before returning.
 */
object IO {
    class Options {
        var auth: Map<String, String> = emptyMap()
        var transports: List<String> = listOf("polling", "websocket")
        var path: String = "/socket.io/"
        var reconnection: Boolean = true
        var reconnectionAttempts: Int = Int.MAX_VALUE
        var reconnectionDelay: Long = 1000
        var reconnectionDelayMax: Long = 5000
        var forceNew: Boolean = false
    }

    fun socket(uri: String, opt: Options, block: (Socket) -> Unit) {
        val options = io.socket.client.IO.Options().apply {
            auth = opt.auth
            transports = opt.transports.toTypedArray()
            path = opt.path
            reconnection = opt.reconnection
            reconnectionAttempts = opt.reconnectionAttempts
            reconnectionDelay = opt.reconnectionDelay
            reconnectionDelayMax = opt.reconnectionDelayMax
            forceNew = opt.forceNew
        }
        block(Socket(io.socket.client.IO.socket(uri, options)))
    }
}
