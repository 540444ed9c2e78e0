/*
 * Robolectric test that drives the video channel modules through a JsHost and reads the
 * VideoChannelInfoUpdate events the host recorded, as JSON text. It checks the stream sources and
 * the two channels once the camera connection key reports true. It then checks that after destroy,
 * resetting the channels records no further channel event.
 */
package com.zennolix

import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import dji.sdk.keyvalue.key.CameraKey
import dji.v5.manager.KeyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoChannelModuleTest {
    private val host = JsHost(RuntimeEnvironment.getApplication() as MainApplication)

    /**
     * Host events are pairs of a name and a payload. Only channel updates are kept, each shown as
     * text.
     */
    private fun channelEvents() = host.events.filter { it.first == "VideoChannelInfoUpdate" }.map { JsHost.show(it.second) }

    @Test
    fun aSourceIsDecodedOnTheFirstChannelUntilDestroyStopsTheEvents() {
        host.call("VideoChannelModule", "init")
        // Reports the camera as connected through the key manager before the channels are set up.
        KeyManager.getInstance().report(CameraKey.KeyConnection, true)
        host.call("MultiVideoChannelModule", "initMultiVideoChannels")
        assertEquals("resolve [{\"streamId\":\"1\"}]", host.call("MultiVideoChannelModule", "getVideoStreamSources").toString())
        assertEquals("resolve []", host.call("MultiVideoChannelModule", "getAvailableVideoStreamSources").toString())
        assertEquals("resolve [{\"channelType\":\"PRIMARY_STREAM_CHANNEL\"},{\"channelType\":\"SECONDARY_STREAM_CHANNEL\"}]",
            host.call("MultiVideoChannelModule", "getAllVideoChannels").toString())
        assertEquals("{\"format\":\"H264\",\"streamSource\":\"StreamSource(streamId=1)\",\"videoChannelState\":1.0,\"videoChannelType\":\"0\"}",
            channelEvents().last())
        host.call("VideoChannelModule", "destroy")
        // The count is taken after destroy, so the reset below must add no channel event.
        val seen = channelEvents().size
        host.call("MultiVideoChannelModule", "resetMultiVideoChannels")
        assertEquals(seen, channelEvents().size)
    }
}
