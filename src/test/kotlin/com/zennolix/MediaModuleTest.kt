/*
 * Tests media listing, download and formatting, and the video playback helpers, through JsHost
 * with every argument passed as a JSON element and outcomes compared in string form.
 */
package com.zennolix

import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaModuleTest {
    /**
     * The app is kept so downloaded files can be found under its filesDir.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val host = JsHost(app)

    private fun media(method: String, vararg args: JsonElement) = host.call("MediaModule", method, args.toList()).toString()

    @Test
    fun shotsAreListedWithTheirXmpInfoDownloadedAndFormattedAway() {
        media("init")
        assertEquals("resolve \"Success\"", media("enable"))
        media("setMediaFileXMPCustomInfo", JsonPrimitive("site=north"))
        assertEquals("resolve \"site=north\"", media("getMediaFileXMPCustomInfo"))
        media("takePhoto")
        media("takePhoto")
        // After two shots, pulling with arguments 2 and -1 lists only PHOTO_0002.JPG among the
        // photo names in the event.
        media("pullMediaFileListFromCamera", JsonPrimitive(2), JsonPrimitive(-1))
        val list = host.events.last { it.first == "mediaFileListDataUpdate" }
        assertEquals(listOf("PHOTO_0002.JPG"), Regex("PHOTO_\\d+\\.JPG").findAll(JsHost.show(list.second)).map { it.value }.toList())
        // Downloading index 2 writes Media/PHOTO_0002.JPG under filesDir, and its content is the
        // XMP custom info set earlier.
        media("downloadMediaFile", JsonArray(listOf(JsonObject(mapOf("fileIndex" to JsonPrimitive(2))))))
        assertEquals("site=north", File(app.filesDir, "Media/PHOTO_0002.JPG").readText())
        // Formatting sets the file list state to RESET, and the last isPlayBackUpdate is true.
        media("formatSDCard")
        assertEquals("{\"value\":\"RESET\"}", JsHost.show(host.events.last { it.first == "fileListStateUpdate" }.second))
        assertEquals("{\"value\":true}", JsHost.show(host.events.last { it.first == "isPlayBackUpdate" }.second))
    }

    @Test
    fun playbackWithoutAVideoIsRefusedAndTimeIsShownAsMinutesAndSeconds() {
        media("enable")
        // seek with no video playing rejects with NO_VIDEO, and showTime renders 75 seconds as
        // 01:15.
        assertEquals("reject NO_VIDEO No video is being played", host.call("VideoPlayModule", "seek", listOf(JsonPrimitive(5))).toString())
        assertEquals("resolve \"01:15\"", host.call("VideoPlayModule", "showTime", listOf(JsonPrimitive(75))).toString())
    }
}
