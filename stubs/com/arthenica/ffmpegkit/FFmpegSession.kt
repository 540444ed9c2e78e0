// Replacement for ffmpeg-kit (com.arthenica.ffmpegkit.FFmpegSession): one run of the system's
// `ffmpeg` program. As in ffmpeg-kit, a run that ends is COMPLETED whatever its return code, and
// FAILED only when the program could not be run at all.
package com.arthenica.ffmpegkit

import java.io.File
import java.util.concurrent.atomic.AtomicLong

class FFmpegSession internal constructor(
    val arguments: List<String>,
    private val completeCallback: FFmpegSessionCompleteCallback?,
    private val logCallback: LogCallback?,
) {
    val sessionId: Long = ids.incrementAndGet()

    @Volatile
    var state: SessionState = SessionState.CREATED
        private set

    @Volatile
    var returnCode: ReturnCode? = null
        private set

    @Volatile
    var failStackTrace: String? = null
        private set

    @Volatile
    private var process: Process? = null

    @Volatile
    private var cancelled = false

    internal fun run() {
        try {
            val p = synchronized(this) {
                if (cancelled) null
                else ProcessBuilder(listOf(System.getProperty("ffmpeg.path", "ffmpeg")) + arguments)
                    .redirectErrorStream(true)
                    .redirectInput(File("/dev/null"))
                    .start().also { process = it; state = SessionState.RUNNING }
            }
            if (p == null) {
                returnCode = ReturnCode(ReturnCode.CANCEL)
            } else {
                p.inputStream.bufferedReader().forEachLine { line ->
                    logCallback?.apply(Log(sessionId, line))
                }
                returnCode = ReturnCode(p.waitFor())
            }
            state = SessionState.COMPLETED
        } catch (e: Exception) {
            failStackTrace = e.stackTraceToString()
            state = SessionState.FAILED
        }
        completeCallback?.apply(this)
    }

    /** Stops the run, as ffmpeg-kit's cancel does: ffmpeg is asked to quit (SIGTERM). */
    fun cancel() {
        synchronized(this) { cancelled = true }
        process?.destroy()
    }

    private companion object {
        val ids = AtomicLong()
    }
}
