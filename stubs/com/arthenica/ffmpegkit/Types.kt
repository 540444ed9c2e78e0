// Replacement for ffmpeg-kit (com.arthenica.ffmpegkit: its callbacks, log lines, return codes and
// session states), with only the members the project calls.
package com.arthenica.ffmpegkit

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

fun interface LogCallback {
    fun apply(log: Log)
}

/** Taken by executeAsync; this replacement reports no statistics. */
interface StatisticsCallback

class Log(val sessionId: Long, val message: String)

class ReturnCode(val value: Int) {
    override fun toString(): String = value.toString()

    companion object {
        const val SUCCESS = 0
        const val CANCEL = 255

        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?): Boolean = returnCode?.value == SUCCESS
    }
}

enum class SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED,
}
