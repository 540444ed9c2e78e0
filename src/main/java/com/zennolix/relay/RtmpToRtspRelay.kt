package com.zennolix.relay

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import java.net.ServerSocket

// Video passes through FFmpeg untouched (`-c copy`). With audio, the mic PCM
// is encoded by default to Opus at 32 kb/s voip.
private const val TAG = "RtmpToRtspRelay"
private const val DEFAULT_AUDIO_ARGS =
    "-af aresample=async=1 -c:a libopus -b:a 32k -application voip -frame_duration 20"
private const val STARTUP_GRACE_MS = 400L

class RtmpToRtspRelay {
    private var session: FFmpegSession? = null
    private var audio: MicAudioSource? = null

    /**
     * Relays the stream; [onReady] fires with the local RTMP URL after a short
     * startup grace period unless the FFmpeg session has already failed.
     * Falls back to video-only if the microphone source cannot be created.
     */
    fun start(
        upstreamRtspUrl: String,
        path: String,
        withAudio: Boolean,
        audioArgs: String? = null,    // audio filter/encoder flags; defaults to DEFAULT_AUDIO_ARGS
        onReady: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        val port = try {
            // Port 0 lets the OS choose a free port; the socket is closed at once so FFmpeg can
            // bind it.
            ServerSocket(0).use { it.localPort }
        } catch (e: Exception) {
            onError("Unable to allocate a local relay port: ${e.message}")
            return
        }
        val rtmpUrl = "rtmp://127.0.0.1:$port/$path"

        // mic audio is optional; fall back to video only
        audio = if (withAudio) {
            try {
                MicAudioSource()
            } catch (e: Exception) {
                Log.w(TAG, "Audio unavailable, relaying video only: ${e.message}")
                null
            }
        } else null

        // low-latency RTMP listener input
        val input = arrayOf(
            "-fflags", "nobuffer", "-flags", "low_delay",
            "-probesize", "32", "-analyzeduration", "0", "-use_wallclock_as_timestamps", "1",
            "-listen", "1", "-i", rtmpUrl,
        )
        val output = arrayOf("-f", "rtsp", "-rtsp_transport", "tcp", upstreamRtspUrl)
        // strip SEI NAL units (type 6) from the video
        val videoArgs = arrayOf("-c:v", "copy", "-bsf:v", "filter_units=remove_types=6")
        val args = if (audio == null) {
            // Without audio, copy applies to every stream.
            input + arrayOf("-c", "copy", "-bsf:v", "filter_units=remove_types=6") + output
        } else {
            // Arguments are split on single spaces, so no argument may contain a space.
            val audioEncoderArgs = audioArgs?.split(" ")?.toTypedArray() ?: DEFAULT_AUDIO_ARGS.split(" ").toTypedArray()
            input + arrayOf(
                "-use_wallclock_as_timestamps", "1",
                "-f", "s16le", "-ar", MIC_SAMPLE_RATE.toString(), "-ac", "1",
                "-i", audio!!.pipePath,
                // copyts keeps the wallclock timestamps of both inputs;
                // max_interleave_delta bounds how long the muxer buffers one
                // stream while waiting for the other.
                "-map", "0:v", "-map", "1:a", "-copyts", "-max_interleave_delta", "300000"
            ) + videoArgs + audioEncoderArgs + output
        }

        // The whole command is one string, so URLs and paths must not contain spaces.
        val started = FFmpegKit.executeAsync(
            args.joinToString(" "),
            { s ->
                if (!ReturnCode.isSuccess(s.returnCode)) {
                    Log.e(TAG, "Relay session ended: ${s.failStackTrace}")
                }
            },
            { log -> Log.d(TAG, log.message) },
            null
        )
        session = started

        // FFmpeg returns immediately; give it a moment to bind the listener
        Thread {
            Thread.sleep(STARTUP_GRACE_MS)
            // Only failures within the 400 ms grace are reported; later ones just reach the
            // completion log. A session that has already ended is not listening either.
            if (started.state == SessionState.FAILED || started.state == SessionState.COMPLETED) {
                onError("Relay failed to start on port $port")
            } else {
                onReady(rtmpUrl)
            }
        }.start()
    }

    fun setMicMuted(muted: Boolean) {
        audio?.setMuted(muted)
    }

    fun stop() {
        // The session is cancelled before the mic source stops; stop() then frees any writer still
        // blocked on the pipe.
        session?.cancel()
        session = null
        audio?.stop()
        audio = null
    }
}
