// Replacement for ffmpeg-kit (com.arthenica.ffmpegkit.FFmpegKitConfig), with only its named pipes:
// FIFOs made by the system's mkfifo in the app's cache folder, which ffmpeg reads as inputs.
package com.arthenica.ffmpegkit

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object FFmpegKitConfig {
    private val pipes = AtomicInteger()

    /** Makes a new named pipe and returns its path. */
    @JvmStatic
    fun registerNewFFmpegPipe(context: Context): String {
        val dir = File(context.cacheDir, "pipes").apply { mkdirs() }
        val pipe = File(dir, "fk_pipe_${pipes.incrementAndGet()}").apply { delete() }
        val rc = ProcessBuilder("mkfifo", pipe.path).inheritIO().start().waitFor()
        check(rc == 0) { "mkfifo ${pipe.path} failed ($rc)" }
        return pipe.path
    }

    /** Deletes the named pipe. */
    @JvmStatic
    fun closeFFmpegPipe(ffmpegPipePath: String) {
        File(ffmpegPipePath).delete()
    }
}
