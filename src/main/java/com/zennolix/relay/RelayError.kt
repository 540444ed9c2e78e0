/*
 * Wraps a relay failure message as a LIVESTREAM IDJIError; description, hint and toString all
 * return that message, while both codes are constant.
 */
package com.zennolix.relay

import dji.v5.common.error.ErrorType
import dji.v5.common.error.IDJIError

// IDJIError carrying a relay failure message.
class RelayError(private val message: String) : IDJIError {
    override fun errorType(): ErrorType = ErrorType.LIVESTREAM
    override fun errorCode(): String = "RTMP_RTSP_RELAY_ERROR"
    fun innerCode(): String = "RTMP_RTSP_RELAY_ERROR"
    fun hint(): String = message
    override fun description(): String = message
    override fun toString(): String = message
    /**
     * Matches only errorCode's constant string.
     */
    fun isError(code: String): Boolean = code == errorCode()
}
