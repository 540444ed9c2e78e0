package com.zennolix.relay

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder.AudioSource
import android.os.SystemClock
import android.system.Os
import android.system.OsConstants
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKitConfig
import dji.v5.utils.common.ContextUtil
import java.io.FileOutputStream
import java.util.concurrent.ArrayBlockingQueue
import kotlin.concurrent.thread

// Device microphone → PCM S16LE (mono, 48 kHz) on an FFmpegKit named pipe,
// so FFmpeg can read it as an audio input. Chunks are paced on a fixed 20 ms
// grid, boosted (8x, ~+18 dB), and substituted with silence while muted so
// the audio track and its clock stay alive.

const val MIC_SAMPLE_RATE = 48000
private const val TAG = "MicAudioSource"
private const val FRAME_MS = 20L
private const val FRAME_SAMPLES = 960 // 20 ms at 48 kHz
/**
 * Two bytes per 16-bit sample: 960 samples give 1920 bytes.
 */
private const val FRAME_BYTES = FRAME_SAMPLES * 2
/**
 * Samples beyond ±4096 clip after gain, e.g. 5000 * 8 = 40000 is clamped to 32767.
 */
private const val GAIN = 8f
private const val MAX_LAG_MS = 100L  // bigger lag than this → re-anchor clock

class MicAudioSource {

    // FFmpeg reads s16le mono 48 kHz from this pipe as the audio stream 1:a
    val pipePath: String = FFmpegKitConfig.registerNewFFmpegPipe(ContextUtil.getContext())

    @Volatile private var muted = true
    @Volatile private var running = true
    /**
     * Ten 20 ms frames hold 200 ms; when full, capture drops the oldest frame rather than
     * blocking.
     */
    private val frames = ArrayBlockingQueue<ByteArray>(10) // ~200 ms of audio
    private var record: AudioRecord? = null

    init {
        // writes a chunk every 20 ms regardless of capture state so the muxer
        // always sees a live, strictly-paced audio track
        thread(name = "MicAudioWriter") { writeLoop() }
    }

    fun setMuted(value: Boolean) {
        muted = value
        if (value) closeMic() else openMic()
    }

    fun stop() {
        running = false
        closeMic()
        // Opening and closing a non-blocking reader releases a writer still
        // blocked on the pipe, so the writer thread can see running == false
        // and exit.
        try {
            val fd = Os.open(
                pipePath,
                OsConstants.O_RDONLY or OsConstants.O_NONBLOCK,
                0
            )
            Os.close(fd)
        } catch (e: Exception) {
            // already gone
        }
        FFmpegKitConfig.closeFFmpegPipe(pipePath)
    }

    private fun writeLoop() {
        val silence = ByteArray(FRAME_BYTES)
        try {
            // Opening a FIFO for writing blocks until a reader (FFmpeg) opens it.
            FileOutputStream(pipePath).use { out ->
                // Fixed 20 ms grid anchored once: each frame is scheduled
                // against its slot's deadline, so an overrun is absorbed by
                // sleeping less; a lag beyond MAX_LAG_MS re-anchors the grid.
                var nextDeadline = SystemClock.elapsedRealtime()
                while (running) {
                    val frame = frames.poll()      // queue fills only when unmuted
                    out.write(if (muted || frame == null) silence else frame)

                    nextDeadline += FRAME_MS
                    // If a write overruns by 10 ms, sleepMs is -10, so the next slot skips
                    // sleeping and catches up. Beyond 100 ms of lag the grid restarts from now,
                    // skipping missed slots instead of writing a burst.
                    val sleepMs = nextDeadline - SystemClock.elapsedRealtime()
                    when {
                        sleepMs > 0 -> Thread.sleep(sleepMs)
                        -sleepMs > MAX_LAG_MS -> nextDeadline = SystemClock.elapsedRealtime()
                    }
                }
            }
        } catch (e: Exception) {
            if (running) Log.w(TAG, "Audio pipe closed: ${e.message}") // FFmpeg reader ended
        }
    }

    @Synchronized
    private fun openMic() {
        // Ignored after stop() and while a recorder is already open.
        if (!running || record != null) return
        try {
            // mono 16-bit capture on the voice communication source
            val minBuf = AudioRecord.getMinBufferSize(
                MIC_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
            )
            val rec = AudioRecord(
                AudioSource.VOICE_COMMUNICATION, MIC_SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                maxOf(minBuf, FRAME_BYTES * 4)
            )
            if (rec.state != AudioRecord.STATE_INITIALIZED) {
                rec.release()
                Log.w(TAG, "Mic failed to initialise, sending silence")
                return
            }
            // Drops frames left over from an earlier capture session.
            frames.clear()
            rec.startRecording()
            // Set before the capture thread starts so its identity check sees this recorder.
            record = rec
            thread(name = "MicAudioCapture") { captureLoop(rec) }
        } catch (e: Exception) {
            Log.w(TAG, "Unable to open mic, sending silence: ${e.message}")
        }
    }

    @Synchronized
    private fun closeMic() {
        val rec = record ?: return
        // Clearing the field first makes the capture loop's identity check fail; the loop releases
        // the recorder itself.
        record = null
        try {
            rec.stop()     // unblocks the capture loop's read()
        } catch (_: Exception) {
        }
    }

    private fun captureLoop(rec: AudioRecord) {
        val samples = ShortArray(FRAME_SAMPLES)
        try {
            // After a close and reopen, an old loop exits here even while running stays true.
            while (running && record === rec) {
                var got = 0
                while (got < FRAME_SAMPLES) {
                    val n = rec.read(samples, got, FRAME_SAMPLES - got)
                    // A read result of zero or less ends capture; the partial frame is discarded.
                    if (n <= 0) return
                    got += n
                }
                val pcm = ByteArray(FRAME_BYTES)
                for (i in 0 until FRAME_SAMPLES) {
                    val v = (samples[i] * GAIN).toInt().coerceIn(-32768, 32767)
                    // Low byte first, matching the s16le format FFmpeg expects.
                    pcm[i * 2] = v.toByte()
                    pcm[i * 2 + 1] = (v shr 8).toByte()
                }
                if (!frames.offer(pcm)) {
                    frames.poll()     // full: drop the oldest frame
                    frames.offer(pcm)
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Mic capture stopped: ${e.message}")
        } finally {
            rec.release()
        }
    }
}
