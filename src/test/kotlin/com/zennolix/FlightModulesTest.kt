/*
 * Exercises the flight-side native modules through JsHost and compares outcomes and events as
 * text. The call helper turns an outcome into strings such as "resolve true" or "reject CODE
 * message". The events helper renders every payload of a name as JSON text, and last converts the
 * newest payload into plain Kotlin maps and lists so whole structures compare with mapOf and
 * listOf. Enum names passed from JavaScript are checked with assertRejectsName. Values written
 * through the modules are read back from SDK singletons such as KeyManager and
 * VirtualStickManager, and values reported into those singletons are what the modules read.
 */
package com.zennolix

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import com.zennolix.aircraft.util.DJIToastUtil
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.v5.et.create
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.virtualstick.VirtualStickManager as SdkVirtualStickManager
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class FlightModulesTest {
    /**
     * JUnit makes a new instance for each test method, so every test has its own host.
     */
    private val host = JsHost(RuntimeEnvironment.getApplication() as MainApplication)

    /**
     * A JsonElement passes unchanged, a String becomes a string primitive, and anything else is
     * cast to Number, which throws for other types. The outcome comes back as its string form, and
     * timeoutMs (15 seconds by default) is handed on to host.call.
     */
    private fun call(module: String, method: String, vararg args: Any, timeoutMs: Long = 15_000) =
        host.call(module, method, args.map { a -> a as? JsonElement ?: if (a is String) JsonPrimitive(a) else JsonPrimitive(a as Number) }, timeoutMs).toString()

    /**
     * Every payload of the named event in emission order, each rendered as JSON text, so a string
     * payload keeps its quotes, as in "ping" with quotes.
     */
    private fun events(name: String) = host.events.filter { it.first == name }.map { JsHost.show(it.second) }

    /** The view models' last toast. */
    private fun toast() = DJIToastUtil.dJIToastLD.value.toString()

    /** The payload of the last event [name], as plain maps and lists (numbers as Double). */
    private fun last(name: String): Any? = plain(host.events.last { it.first == name }.second)

    /**
     * Recursively converts bridge maps and arrays, as well as Kotlin maps and lists, so nested
     * payloads compare by equality; leaves pass through unchanged.
     */
    private fun plain(p: Any?): Any? = when (p) {
        is ReadableMap -> p.toHashMap().mapValues { plain(it.value) }
        is ReadableArray -> p.toArrayList().map { plain(it) }
        is Map<*, *> -> p.entries.associate { it.key to plain(it.value) }
        is List<*> -> p.map { plain(it) }
        else -> p
    }

    /**
     * String values become string primitives and every other value is cast to Number, so passing
     * any other type throws ClassCastException.
     */
    private fun map(vararg pairs: Pair<String, Any>) =
        JsonObject(pairs.associate { (k, v) -> k to if (v is String) JsonPrimitive(v) else JsonPrimitive(v as Number) })

    /**
     * Passes only when the call throws an InvocationTargetException wrapping an
     * IllegalArgumentException, which is what a reflective invocation gives when an enum valueOf
     * meets an unknown name. The exception found is used as the assertion message.
     */
    private fun assertRejectsName(module: String, method: String, vararg args: Any) {
        val e = runCatching { call(module, method, *args) }.exceptionOrNull()
        assertTrue("$e", (e as? InvocationTargetException)?.targetException is IllegalArgumentException)
    }

    @Test
    fun flySafeReportsRefusedLicencesDatabaseAndLocation() {
        // Licence download and toggling are checked through the text of the last view-model toast.
        call("FlySafeModule", "init")
        call("FlySafeModule", "downloadFlyZoneLicensesFromServer")
        assertTrue(toast(), toast().contains("UNLOCK_REFUSED"))
        // Toggling licence id 7 leaves a toast containing "no licence 7".
        call("FlySafeModule", "setFlyZoneLicensesEnabled", map("licenseId" to 7), JsonPrimitive(true))
        assertTrue(toast().contains("no licence 7"))
        // A zone query emits a single flyZoneInformation event holding an empty array.
        call("FlySafeModule", "getFlyZonesInSurroundingArea", 22.5, 113.9)
        assertEquals(listOf("[]"), events("flyZoneInformation"))
        // The file holds the five characters "zones", so its reported databaseSize can be checked
        // as 5.0.
        val db = File.createTempFile("flysafe", ".db").apply { writeText("zones"); deleteOnExit() }
        call("FlySafeModule", "setFlySafeDynamicDatabaseUpgradeMode", "MANUAL")
        // A MANUAL push emits one dataUpgradeState "MANUAL: success" and one importAndSyncState
        // "success", plus a dataBaseInfo with the file's name, size 5.0 and mode.
        call("FlySafeModule", "pushFlySafeDynamicDatabaseToAircraftAndApp", db.path)
        assertEquals(listOf("\"MANUAL: success\""), events("dataUpgradeState"))
        assertEquals(listOf("\"success\""), events("importAndSyncState"))
        assertEquals(listOf(db.name, 5.0, "MANUAL"), (last("dataBaseInfo") as Map<*, *>).let { listOf(it["databaseName"], it["databaseSize"], it["flySafeDatabaseUpgradeMode"]) })
        // A missing path adds an importAndSyncState event containing FILE_NOT_FOUND.
        call("FlySafeModule", "pushFlySafeDynamicDatabaseToAircraftAndApp", "/no/such.db")
        assertTrue(events("importAndSyncState").last().contains("FILE_NOT_FOUND"))
        // Mode names must match exactly, so a lowercase manual is rejected.
        assertRejectsName("FlySafeModule", "setFlySafeDynamicDatabaseUpgradeMode", "manual")
        // A location reported into KeyManager resolves as a latitude and longitude object.
        KeyManager.getInstance().report(FlightControllerKey.KeyAircraftLocation, dji.sdk.keyvalue.value.common.LocationCoordinate2D(22.5, 113.9))
        assertEquals("resolve {\"latitude\":22.5,\"longitude\":113.9}", call("FlySafeModule", "getAircraftLocation"))
        // After desroy, a further zone query emits no flyZoneInformation, so the count stays at
        // the 1 from before.
        call("FlySafeModule", "desroy")
        call("FlySafeModule", "getFlyZonesInSurroundingArea", 1.0, 2.0)
        assertEquals(1, events("flyZoneInformation").size)
    }

    @Test
    fun lookAtKeepsPinPointsAndLooksWithTheModeNamed() {
        call("LookAtModule", "init")
        // Pin points are passed as longitude, latitude, altitude and come back named and in the
        // order added; for example, (113.9, 22.5, 100.0) becomes latitude 22.5, longitude 113.9,
        // altitude 100.0.
        call("LookAtModule", "addNewPinPoint", 113.9, 22.5, 100.0)
        call("LookAtModule", "addNewPinPoint", 114.0, 22.6, 80.0)
        assertEquals(mapOf("value" to listOf(mapOf("latitude" to 22.5, "longitude" to 113.9, "altitude" to 100.0),
            mapOf("latitude" to 22.6, "longitude" to 114.0, "altitude" to 80.0))), last("pointInfosUpdate"))
        // lookAt writes KeyLookAtInfo, which is read back from KeyManager with the same
        // coordinates and the GIMBAL mode.
        call("LookAtModule", "lookAt", 114.0, 22.6, 80.0, "GIMBAL")
        assertEquals("LookAtInfo(location=LocationCoordinate3D(latitude=22.6, longitude=114.0, altitude=80.0), mode=GIMBAL)",
            KeyManager.getInstance().getValue(FlightControllerKey.KeyLookAtInfo.create()).toString())
        // An unknown mode name such as SIDEWAYS is rejected.
        assertRejectsName("LookAtModule", "lookAt", 114.0, 22.6, 80.0, "SIDEWAYS")
        // Clearing emits pointInfosUpdate with an empty value list.
        call("LookAtModule", "clearPointInfos")
        assertEquals("{\"value\":[]}", events("pointInfosUpdate").last())
    }

    @Test
    fun mopSendsAndReadsOnTheConnectedPipeline() {
        call("MopModule", "init")
        // connect takes an id, a device type, a transmission type and a flag, and the pipeline map
        // event is keyed by the id as a string.
        call("MopModule", "connect", 5, "PAYLOAD", "STABLE", JsonPrimitive(true))
        assertEquals("{\"5\":\"Pipeline(id=5, deviceType=PAYLOAD, transmissionControlType=STABLE)\"}", events("pipelineMapUpdate").last())
        // Data sent with sendData comes back from readData as a receiveMessage event with the same
        // text.
        call("MopModule", "sendData", "hello")
        call("MopModule", "readData")
        assertEquals("\"hello\"", events("receiveMessage").last())
        // stopMop leaves the pipeline map empty.
        call("MopModule", "stopMop")
        assertEquals("{}", events("pipelineMapUpdate").last())
        // DRONE is not an accepted device type name.
        assertRejectsName("MopModule", "connect", 6, "DRONE", "STABLE", JsonPrimitive(false))
    }

    @Test
    fun payloadMessagesReachTheListenerUntilItIsRemoved() {
        call("PayLoadDataModule", "initPayloadDataListener", "PORT_1")
        // The same listener is added twice, each call given only 100 ms, yet one sent message
        // yields exactly one payloadMessage event.
        call("PayLoadDataModule", "addEventListener", "payloadMessage", timeoutMs = 100)
        call("PayLoadDataModule", "addEventListener", "payloadMessage", timeoutMs = 100)
        call("PayLoadDataModule", "sendMessageToPayLoadSdk", "ping")
        assertEquals(listOf("\"ping\""), events("payloadMessage"))
        // Removal resolves true, and the following pong emits nothing, leaving the count at one.
        assertEquals("resolve true", call("PayLoadDataModule", "removeEventListener", "payloadMessage"))
        call("PayLoadDataModule", "sendMessageToPayLoadSdk", "pong")
        assertEquals(1, events("payloadMessage").size)
    }

    @Test
    fun perceptionSettingsReachJavaScriptAsInfo() {
        // With the info listener added, each successful setter shows in the last
        // perceptionInfoChanged; for example, 6.5 with UPWARD becomes the warning distance map
        // {UPWARD: 6.5}.
        call("PerceptionModule", "addPerceptionInfoListener")
        assertEquals("resolve true", call("PerceptionModule", "setObstacleAvoidanceWarningDistance", 6.5, "UPWARD"))
        assertEquals("resolve true", call("PerceptionModule", "setObstacleAvoidanceType", "BYPASS"))
        val info = last("perceptionInfoChanged") as Map<*, *>
        assertEquals(listOf("BYPASS", mapOf("UPWARD" to 6.5)), listOf(info["obstacleAvoidanceType"], info["warningDistance"]))
        // A negative braking distance rejects with INVALID_PARAM through the promise, while LEFT
        // is not an accepted direction name.
        assertTrue(call("PerceptionModule", "setObstacleAvoidanceBrakingDistance", -1.0, "DOWNWARD").startsWith("reject INVALID_PARAM"))
        assertRejectsName("PerceptionModule", "setObstacleAvoidanceEnabled", JsonPrimitive(true), "LEFT")
    }

    @Test
    fun rtkCenterStateChangesAreEventsUntilTheListenerIsRemoved() {
        call("RTKCenterModule", "init")
        // State changes become rtkSystemStateChanged events only while the listener is registered,
        // so the count taken after removal must not grow on the next setter.
        call("RTKCenterModule", "addRTKSystemStateListener")
        assertEquals("resolve true", call("RTKCenterModule", "setAircraftRTKModuleEnabled", JsonPrimitive(true)))
        call("RTKCenterModule", "setRTKReferenceStationSource", "BASE_STATION")
        val state = last("rtkSystemStateChanged") as Map<*, *>
        assertEquals(listOf(true, "BASE_STATION"), listOf(state["isRTKEnabled"], state["rtkReferenceStationSource"]))
        call("RTKCenterModule", "removeRTKSystemStateListener")
        val seen = events("rtkSystemStateChanged").size
        call("RTKCenterModule", "setRTKMaintainAccuracyEnabled", JsonPrimitive(true))
        assertEquals(seen, events("rtkSystemStateChanged").size)
    }

    @Test
    fun networkRtkCustomServiceRunsAndProviderServicesAreRefused() {
        call("RTKNetworkModule", "init")
        // Settings go in as ip and username and come back in the event as serverAddress and
        // userName, with the port as 2101.0 because plain numbers are Double.
        call("RTKNetworkModule", "setCustomNetworkRTKSettings", map("ip" to "localhost", "port" to 2101, "username" to "u", "password" to "p", "mountPoint" to "RTCM3"))
        assertEquals(mapOf("serverAddress" to "localhost", "port" to 2101.0, "userName" to "u", "password" to "p", "mountPoint" to "RTCM3"),
            last("customNetworkRTKSettingsChanged"))
        // Starting the custom service resolves true, and the last rtkStateChanged event is
        // TRANSMITTING.
        assertEquals("resolve true", call("RTKNetworkModule", "startCustomNetworkRTKService"))
        assertEquals("\"TRANSMITTING\"", events("rtkStateChanged").last())
        // The provider service is refused with SERVICE_REFUSED, yet the coordinate system read
        // afterwards is CGCS2000.
        assertTrue(call("RTKNetworkModule", "startQXNetworkRTKService", "CGCS2000").startsWith("reject SERVICE_REFUSED"))
        call("RTKNetworkModule", "getQXNetworkRTKCoordinateSystem")
        assertEquals("\"CGCS2000\"", events("qxNetworkCoordinateSystemChanged").last())
        // Coordinate system names must match exactly, so wgs84 is rejected.
        assertRejectsName("RTKNetworkModule", "startCMCCRTKService", "wgs84")
    }

    @Test
    fun rtkStationIsFoundConnectedAndSetUpByItsAdmin() {
        call("RTKStationModule", "init")
        // All three listeners are added before searching so every later station event is recorded.
        listOf("addSearchRTKStationListener", "addStationConnectStatusListener", "addConnectedRTKStationInfoListener").forEach { call("RTKStationModule", it) }
        call("RTKStationModule", "startSearchStation")
        // The search yields one station with id 1, signal level 5 and status IDLE.
        assertEquals(listOf(mapOf("baseStationId" to 1.0, "name" to "RTK station 1", "signalLevel" to 5.0, "connectStatus" to "IDLE")), last("stationListChanged"))
        call("RTKStationModule", "startConnectToRTKStation", 1)
        assertEquals("\"CONNECTED\"", events("stationConnectStatusChanged").last())
        // Admin login accepts the password used here and rejects a wrong one with WRONG_PASSWORD.
        assertEquals("resolve true", call("RTKStationModule", "loginAsAdmin", "2468"))
        assertTrue(call("RTKStationModule", "loginAsAdmin", "000000").startsWith("reject WRONG_PASSWORD"))
        // A set position comes back as baseStationLocation in rtkLocationChanged and, after
        // getRTKStationPosition, as stationPositionChanged.
        call("RTKStationModule", "setRTKStationPosition", 22.5, 113.9, 40.0)
        val position = mapOf("latitude" to 22.5, "longitude" to 113.9, "altitude" to 40.0)
        assertEquals(mapOf("baseStationLocation" to position), last("rtkLocationChanged"))
        call("RTKStationModule", "getRTKStationPosition")
        assertEquals(position, last("stationPositionChanged"))
        // The new name arrives in the station's connected info event.
        call("RTKStationModule", "setStationName", "North")
        assertEquals("North", (last("stationConnectedInfoChanged") as Map<*, *>)["stationName"])
    }

    @Test
    fun securityCodeIsSetVerifiedModifiedAndReset() {
        // Each step resolves with a fixed text. A wrong code rejects with WRONG_PASSWORD, and
        // after a reset verification reports NO_PASSWORD.
        assertEquals("resolve \"Password set successfully\"", call("SecurityCodeModule", "setPassword", "1234", "AIRCRAFT"))
        assertTrue(call("SecurityCodeModule", "verifyPassword", "9999", "AIRCRAFT").contains("WRONG_PASSWORD"))
        assertEquals("resolve \"Password modified successfully\"", call("SecurityCodeModule", "modifyPassword", "1234", "5678", "AIRCRAFT"))
        assertEquals("resolve \"Password verified successfully\"", call("SecurityCodeModule", "verifyPassword", "5678", "AIRCRAFT"))
        assertEquals("resolve \"Password reset successfully\"", call("SecurityCodeModule", "resetPassword", "AIRCRAFT"))
        assertTrue(call("SecurityCodeModule", "verifyPassword", "5678", "AIRCRAFT").contains("NO_PASSWORD"))
        // The device must be named by its uppercase enum name.
        assertRejectsName("SecurityCodeModule", "resetPassword", "aircraft")
    }

    @Test
    fun virtualStickTakesPositionsParametersAndTheRemoteControllersSticks() {
        // The SDK's manager singleton, read to check what the module wrote into it.
        val sticks = SdkVirtualStickManager.getInstance()
        assertEquals("resolve true", call("VirtualStickModule", "enableVirtualStick"))
        // Left stick position (100, -200) lands on the SDK's left stick as its horizontal and
        // vertical positions.
        call("VirtualStickModule", "setLeftPosition", 100, -200)
        // Only verticalControlMode is given; the rest of the advanced param keeps BODY,
        // ANGULAR_VELOCITY and ANGLE with null values.
        call("VirtualStickModule", "sendVirtualStickAdvancedParam", map("verticalControlMode" to "POSITION"))
        assertEquals(listOf(100, -200), listOf(sticks.leftStick.horizontalPosition, sticks.leftStick.verticalPosition))
        assertEquals("VirtualStickFlightControlParam(rollPitchCoordinateSystem=BODY, verticalControlMode=POSITION, yawControlMode=ANGULAR_VELOCITY, rollPitchControlMode=ANGLE, roll=null, pitch=null, yaw=null, verticalThrottle=null)",
            sticks.virtualStickAdvancedParam.toString())
        // Once listening, a right-stick value of 330 reported into KeyManager shows on the SDK's
        // right stick.
        call("VirtualStickModule", "listenRCStick")
        KeyManager.getInstance().report(RemoteControllerKey.KeyStickRightVertical, 330)
        assertEquals(330, sticks.rightStick.verticalPosition)
        // SPIN is not an accepted yaw control mode name.
        assertRejectsName("VirtualStickModule", "sendVirtualStickAdvancedParam", map("yawControlMode" to "SPIN"))
    }

    @Test
    fun virtualStickManagerTakesOffAndLands() {
        // Takeoff sets KeyIsFlying to true in KeyManager, and both calls resolve with fixed texts.
        assertEquals("resolve \"Takeoff started\"", call("VirtualStickManager", "startTakeOff"))
        assertEquals(true, KeyManager.getInstance().getValue(FlightControllerKey.KeyIsFlying.create()))
        assertEquals("resolve \"Landing started\"", call("VirtualStickManager", "startLanding"))
    }

    @Test
    fun waypointMissionRunsAndItsListenersAreRemoved() {
        // Both listeners are added first so upload, execution and state events are recorded.
        listOf("addMissionStateListener", "addWaylineExecutingInfoListener").forEach { call("WayPointModule", it) }
        // A file named .kmz with plain text content is uploaded successfully and reports progress
        // 1.0.
        val kmz = File(createTempDir(), "survey.kmz").apply { writeText("kmz") }
        assertEquals("resolve \"Mission Upload Success\"", call("WayPointModule", "pushKMZFileToAircraft", kmz.path))
        assertEquals("{\"progress\":1.0}", events("MissionUploadProgress").last())
        // Starting takes the mission name and an array of wayline ids, and the executing info
        // shows wayline 2 at waypoint 0.
        assertEquals("resolve \"Mission started successfully\"", call("WayPointModule", "startMission", "survey", JsonArray(listOf(JsonPrimitive(2)))))
        assertEquals(mapOf("missionFileName" to "survey", "waylineID" to 2.0, "currentWaypointIndex" to 0.0), last("WaylineExecutingInfoUpdate"))
        assertEquals("resolve \"Mission paused successfully\"", call("WayPointModule", "pauseMission"))
        // Resuming from a break point at waypoint 4 moves currentWaypointIndex to 4.0. The mission
        // is then EXECUTING, so a plain resumeMission rejects.
        call("WayPointModule", "resumeMissionWithBreakPoint", map("waylineID" to 2, "waypointID" to 4, "progress" to 0.5))
        assertEquals(mapOf("missionFileName" to "survey", "waylineID" to 2.0, "currentWaypointIndex" to 4.0), last("WaylineExecutingInfoUpdate"))
        assertEquals("reject MISSION_RESUME_ERROR Cannot resume a mission that is EXECUTING", call("WayPointModule", "resumeMission"))
        // Stopping returns the execute state to READY, and a start under another name with no
        // wayline ids is rejected.
        assertEquals("resolve \"Mission stopped successfully\"", call("WayPointModule", "stopMission", "survey"))
        assertEquals("{\"value\":\"READY\"}", events("WaypointMissionExecuteState").last())
        assertTrue(call("WayPointModule", "startMission", "other", JsonArray(listOf())).startsWith("reject MISSION_START_ERROR"))
        listOf("removeMissionStateListener", "removeWaylineExecutingInfoListener").forEach { call("WayPointModule", it) }
        // With both listeners removed, a full start and stop adds no event at all to the host.
        val seen = host.events.size
        call("WayPointModule", "startMission", "survey", JsonArray(listOf(JsonPrimitive(1))))
        call("WayPointModule", "stopMission", "survey")
        assertEquals(seen, host.events.size)
    }
}
