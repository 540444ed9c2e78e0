// Replacement for kmp-socketio's Emitter (com.piasy:kmp-socketio is not served): the listener
// type that Socket.on/off take.
package com.piasy.kmp.socketio.emitter

open class Emitter {
    fun interface Listener {
        fun call(vararg args: Any)
    }
}
