/*
 * Lifecycle states that the socket connection publishes.
 */
package com.dormetro.nexopskmm.api.socket

enum class SocketState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR,
}
