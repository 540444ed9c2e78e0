/*
 * Drives the app's domain React modules through JsHost against a Backend, whose URL reaches the
 * app through the nexops.url system property. The tests cover environment selection, analytics,
 * crash reports, performance traces, remote-config start-up gating, version comparison, and blob
 * upload and deletion through signed URLs. Setup builds a fresh backend and host and clears the
 * local cache, so no remote config or other cached value leaks from one test into the next. Every
 * module except DomainModule is configured before its methods are called.
 */
package com.velbetro.DomainModule

import backend.Backend
import com.dormetro.nexopskmm.AppEnvironment
import com.dormetro.nexopskmm.Environment
import com.dormetro.nexopskmm.api.shared.cache.SourceMutexLocalCache
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseIsAppVersionBelow
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DomainJobsTest {
    private lateinit var backend: Backend
    private lateinit var host: JsHost

    /**
     * Order matters: the property is set before the host, and with it the modules, is built.
     */
    @Before
    fun start() {
        backend = Backend()
        System.setProperty("nexops.url", backend.url)
        // The cache would otherwise serve a remote config fetched against an earlier test's
        // backend.
        SourceMutexLocalCache.build().clearAll()
        host = JsHost(RuntimeEnvironment.getApplication() as MainApplication)
    }

    @After
    fun stop() = backend.close()

    /**
     * Arguments are mapped as follows: null becomes JsonNull, a JsonElement is passed unchanged,
     * and anything else is turned into a string primitive. A number must therefore be wrapped in
     * JsonPrimitive, as with 408 below, to reach the module as a number.
     */
    private fun call(module: String, method: String, vararg args: Any?): JsHost.Outcome =
        host.call(module, method, args.map { if (it == null) JsonNull else it as? JsonElement ?: JsonPrimitive(it.toString()) })

    /**
     * Asserts that the module's configure call settles with a resolve.
     */
    private fun configured(module: String) = assertEquals("resolve", call(module, "configure").kind)

    @Test
    fun configureSetsTheEnvironmentAndLogsEvents() {
        val analytics = FirebaseAnalytics.instance
        // FirebaseAnalytics.instance and its event list outlive a single test, so the list is
        // emptied first.
        analytics.events.clear()
        call("DomainModule", "configure", "staging")
        assertEquals(Environment.STAGING, AppEnvironment.current)
        // An unrecognised environment name must leave the current one, STAGING, in place.
        call("DomainModule", "configure", "moon")
        assertEquals(Environment.STAGING, AppEnvironment.current)

        // The expected event name joins the two parts as "home_map", and the JSON object's fields
        // become its parameters.
        call("DomainModule", "logEvent", "home", "map", Json.parseToJsonElement("""{"layer":"satellite"}"""))
        configured("InteractorAnalyticsView")
        call("InteractorAnalyticsView", "logClickThroughOn", "home", "", "record")
        // Each recorded bundle is flattened into a map, so whole events can be compared with
        // contains.
        val logged = analytics.events.map { (name, bundle) -> name to bundle.keySet().associateWith { bundle.get(it) } }
        assertTrue(logged.contains("home_map" to mapOf("layer" to "satellite")))
        assertTrue(logged.contains("home" to mapOf("action" to "click_through", "name" to "record")))
    }

    @Test
    fun crashReportsAndTracesReachFirebase() {
        configured("InteractorCrashReporting")
        call("InteractorCrashReporting", "identifyUser", "pilot-7")
        call("InteractorCrashReporting", "setCustomKey", "mission", "m-1")
        // The status code is a numeric primitive, so the expected message shows statusCode=408
        // rather than a quoted string.
        call("InteractorCrashReporting", "recordException", "Upload", "timed out", JsonPrimitive(408))
        val crashlytics = FirebaseCrashlytics.getInstance()
        assertEquals("pilot-7", crashlytics.userId)
        assertEquals("m-1", crashlytics.customKeys["mission"])
        assertEquals("{name=Upload, message=timed out, statusCode=408}", crashlytics.exceptions.last().message)

        configured("InteractorPerformanceMonitoring")
        // A trace is addressed by both parts, and the test expects it to be named "media_list"
        // once it stops.
        call("InteractorPerformanceMonitoring", "startTrace", "media", "list")
        call("InteractorPerformanceMonitoring", "incrementMetric", "media", "list", "files", JsonPrimitive(3))
        call("InteractorPerformanceMonitoring", "setMetric", "media", "list", "source", "sd")
        call("InteractorPerformanceMonitoring", "endTrace", "media", "list")
        val trace = FirebasePerformance.getInstance().stoppedTraces.last()
        assertEquals("media_list", trace.name)
        // The incremented metric is expected back as the Long 3, and the string passed to
        // setMetric as an attribute.
        assertEquals(3L, trace.metrics["files"])
        assertEquals("sd", trace.attributes["source"])
    }

    @Test
    fun startUpGateAnswersFromTheRemoteConfig() {
        // The edit raises the minimum version to 1.10.0, sets the maintenance threshold to 1.0.1
        // and switches maintenance on. If the search text is not found, replace leaves the config
        // unchanged and the assertions below fail.
        backend.remoteConfig = backend.remoteConfig
            .replace("\"minimum_version\": \"1.0.0\",\n      \"maintenance_enable_under_version\": \"0.0.0\",\n      \"maintenance_enable\": false,\n      \"app_store_url\": \"https://play",
                "\"minimum_version\": \"1.10.0\",\n      \"maintenance_enable_under_version\": \"1.0.1\",\n      \"maintenance_enable\": true,\n      \"app_store_url\": \"https://play")
        configured("InteractorStartUp")
        assertEquals(true, call("InteractorStartUp", "shouldShowForceUpdate").value)
        assertEquals(true, call("InteractorStartUp", "shouldShowMaintenanceScreen").value)
        assertEquals("https://play.google.com/store/apps/details?id=com.velbetro", call("InteractorStartUp", "getAppStoreUrl").value)

        configured("InteractorMaintenance")
        // The maintenance config arrives as a JSON string and is parsed to read its title.
        val content = Json.parseToJsonElement(call("InteractorMaintenance", "getMaintenanceConfig").value as String).jsonObject
        assertEquals("Scheduled maintenance", content["title"]!!.jsonPrimitive.content)
        // The config is fetched once and then served from the cache.
        assertEquals(1, backend.received.count { it.endsWith("remote-config.json") })
    }

    @Test
    fun versionsCompareSegmentBySegment() {
        val below = UseCaseIsAppVersionBelow()
        // Segments are compared as numbers: 9 < 10, so "1.9.0" counts as below "1.10.0" even
        // though it sorts after it as text.
        assertTrue(below("1.9.0", "1.10.0"))
        // A missing trailing segment is not treated as lower: "1.2" is not below "1.2.0".
        assertFalse(below("1.2", "1.2.0"))
        // A non-numeric segment makes the check answer false.
        assertFalse(below("1.x", "1.0"))
        // The first segment decides: 2 > 1, so the larger later segments of the other version do
        // not matter.
        assertFalse(below("2.0.0", "1.99.99"))
    }

    @Test
    fun startUpGateFallsBackWhenTheConfigCannotBeRead() {
        // A config without the start-up keys is expected to yield no force update, no store URL
        // and no maintenance content.
        backend.remoteConfig = "{\"maintenance\": {}}"
        configured("InteractorStartUp")
        assertEquals(false, call("InteractorStartUp", "shouldShowForceUpdate").value)
        assertEquals(null, call("InteractorStartUp", "getAppStoreUrl").value)
        configured("InteractorMaintenance")
        assertEquals(null, call("InteractorMaintenance", "getMaintenanceConfig").value)
    }

    @Test
    fun uploadThroughSignedURLsReplacesTheOldBlob() {
        // The temporary file holds the new content, and the blob seeded next holds the old one.
        val file = File.createTempFile("photo", ".txt").apply { writeText("new picture") }
        backend.blobs["uploads/old/photo.txt"] = "text/plain" to "old picture".toByteArray()
        configured("InteractorSignedURLBlobUpload")
        // The arguments are the file name, the content type, a file URI, the token and the URL of
        // the blob to replace. The test expects the old blob to be removed and the returned
        // download URL to serve the new bytes.
        val outcome = call("InteractorSignedURLBlobUpload", "upload", "photo.txt", "text/plain", "file://${file.path}", "token-1", "${backend.url}/blobs/uploads/old/photo.txt")
        val response = Json.parseToJsonElement(outcome.value as String).jsonObject
        assertEquals("new picture", URL(response["downloadURL"]!!.jsonPrimitive.content).readText())
        assertFalse(backend.blobs.containsKey("uploads/old/photo.txt"))

        configured("InteractorBlobStorage")
        // Deleting by download URL is expected to empty the blob store.
        assertEquals("resolve", call("InteractorBlobStorage", "delete", response["downloadURL"]!!.jsonPrimitive.content).kind)
        assertTrue(backend.blobs.isEmpty())
    }

    @Test
    fun signedURLErrorsRejectWithTheirKind() {
        configured("InteractorSignedURL")
        // An empty file name is expected to reject with UnprocessableEntity, and an unknown path
        // with Unknown, so the error kind arrives as the promise code.
        assertEquals("UnprocessableEntity", call("InteractorSignedURL", "getUploadSignedURL", "", "text/plain", "token-1").code)
        assertEquals("Unknown", call("InteractorSignedURL", "getDownloadSignedURL", "uploads/missing", "token-1").code)
        val upload = call("InteractorSignedURL", "getUploadSignedURL", "a.png", "image/png", "token-1")
        assertTrue(Json.parseToJsonElement(upload.value as String).jsonObject["uploadURL"]!!.jsonPrimitive.content.startsWith(backend.url))
    }
}
