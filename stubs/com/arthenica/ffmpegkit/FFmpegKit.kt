// Replacement for ffmpeg-kit (com.arthenica.ffmpegkit, not served), with only the members the
// project calls: it hands each command to the `ffmpeg` program of the system (Debian's ffmpeg,
// /usr/bin/ffmpeg; the property ffmpeg.path names another) and reports the session's state, return
// code and log as the program gives them.
package com.arthenica.ffmpegkit

object FFmpegKit {
    /**
     * Starts ffmpeg with [command] (split on spaces, as ffmpeg-kit splits it) and returns at once.
     * Each line ffmpeg writes goes to [logCallback]; [completeCallback] hears the end of the run.
     * Statistics are not reported.
     */
    @JvmStatic
    fun executeAsync(
        command: String,
        completeCallback: FFmpegSessionCompleteCallback?,
        logCallback: LogCallback?,
        statisticsCallback: StatisticsCallback?,
    ): FFmpegSession {
        val session = FFmpegSession(command.split(" ").filter { it.isNotEmpty() }, completeCallback, logCallback)
        Thread(session::run, "FFmpegKit-${session.sessionId}").apply { isDaemon = true }.start()
        return session
    }
}
