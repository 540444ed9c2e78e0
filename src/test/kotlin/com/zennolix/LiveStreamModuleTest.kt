/*
 * Tests the live stream module's settings, start and stop through JsHost, including a relay that
 * runs ffmpeg on a local port. Each test's host is initialised with LiveStreamModule.init before
 * any call, and the call helper sends numbers, booleans and strings as JSON primitives. The relay
 * tests find the relay through getRtmpUrl and probe its port with a socket. The ffmpeg executable
 * is chosen through the ffmpeg.path system property.
 */
package com.zennolix

import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
class LiveStreamModuleTest {
    /**
     * init runs while the host is built, so every test starts with the module initialised.
     */
    private val host = JsHost(RuntimeEnvironment.getApplication() as MainApplication).apply {
        call("LiveStreamModule", "init")
    }

    /**
     * Any argument that is not a number or boolean is cast to String.
     */
    private fun call(method: String, vararg args: Any) =
        host.call("LiveStreamModule", method, args.map { if (it is Number) JsonPrimitive(it) else if (it is Boolean) JsonPrimitive(it) else JsonPrimitive(it as String) })

    @Test
    fun settingsAreReadBackAndTheStreamStartsOnTheLastSet() {
        // GB28181 settings are read back as one text in the order they were set.
        call("setGB28181", "10.0.0.9", 5060, "srv", "agent", "ch1", 15060, "pw")
        assertEquals("resolve \"serverIP=10.0.0.9, serverPort=5060, serverID=srv, agentID=agent, channel=ch1, localPort=15060, password=pw\"",
            call("getGb28181Settings").toString())
        call("setLiveStreamQuality", "FULL_HD")
        // The bit rate of 2500 is what liveStreamStatus reports as vbps once streaming.
        call("setLiveVideoBitRate", 2500)
        assertEquals("resolve \"FULL_HD\"", call("getLiveStreamQuality").toString())
        call("setRTMPConfig", "rtmp://media.example/live/a")
        assertEquals("resolve \"rtmp://media.example/live/a\"", call("getRtmpUrl").toString())
        // The stream starts on the RTMP config, the last one set. startStream resolves null, and
        // isStreaming then resolves true.
        assertEquals("resolve null", call("startStream").toString())
        assertEquals("resolve true", call("isStreaming").toString())
        assertEquals(listOf("{\"vbps\":2500.0,\"isStreaming\":true}"), host.events.filter { it.first == "liveStreamStatus" }.map { JsHost.show(it.second) })
        call("stopStream")
        // Settings without a config of their type: the stream refuses to start.
        host.call("LiveStreamModule", "setLiveStreamConfig", listOf(JsonObject(emptyMap())))
        assertTrue(call("startStream").toString().contains("No config for live stream type AGORA"))
    }

    @Test
    fun theRelayListensLocallyForTheStreamAndStops() {
        call("setRTSPRelayConfig", "rtsp://127.0.0.1:1/live/drone")
        assertEquals("resolve null", call("startStream").toString())
        val local = call("getRtmpUrl").value as String
        val port = Regex("rtmp://127.0.0.1:(\\d+)/live").matchEntire(local)!!.groupValues[1].toInt()
        // ffmpeg listens there; a cold start of ffmpeg may take longer than the relay's grace.
        val deadline = System.currentTimeMillis() + 10_000
        // A failed connect means nothing listens yet, so the loop polls every 50 ms until a
        // connect succeeds or the 10 s deadline fails the test.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            assertTrue("nothing listens on $port", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
        assertEquals("resolve null", call("stopStream").toString())
        // After the stop, half a second is allowed before the port must refuse connections.
        Thread.sleep(500)
        assertTrue(runCatching { Socket("127.0.0.1", port).close() }.isFailure)
    }

    @Test
    fun aRelayThatCannotStartIsAReportedRelayError() {
        // An ffmpeg that cannot be run at all (a file without execute permission): the session has
        // FAILED at once, whatever time a cold start of the real ffmpeg takes.
        val notRunnable = File.createTempFile("ffmpeg", "").apply { deleteOnExit() }
        // The property is cleared in finally so it does not carry over into other tests in the
        // same JVM.
        System.setProperty("ffmpeg.path", notRunnable.path)
        try {
            call("setRTSPRelayConfig", "rtsp://127.0.0.1:1/live/drone")
            val outcome = call("startStream")
            // The failure shows both as a rejected start, whose message begins "Relay failed to
            // start on port", and as a liveStreamError event.
            assertEquals("reject", outcome.kind)
            assertTrue(outcome.message!!.startsWith("Relay failed to start on port"))
            assertTrue(host.events.any { it.first == "liveStreamError" && JsHost.show(it.second).contains("Relay failed to start") })
        } finally {
            System.clearProperty("ffmpeg.path")
        }
    }
}
