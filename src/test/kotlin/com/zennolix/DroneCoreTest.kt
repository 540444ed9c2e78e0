/*
 * Drives the native modules through JsHost the way JavaScript would, under Robolectric, and checks
 * both call outcomes and the events the host records. Each test gets a fresh host. The call helper
 * turns plain Kotlin arguments into JSON elements before host.call, and outcomes are read through
 * kind, code, message and value. Events are read from host.events as name and payload pairs in the
 * order emitted, so last { } picks the newest event of a name. Values pushed through report(...)
 * on SDK singletons such as KeyManager and the diagnostic managers are what the modules then read
 * back.
 */
package com.zennolix

import android.app.Activity
import android.os.Looper
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import com.zennolix.aircraft.models.DiagnosticModule
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import dji.v5.manager.diagnostic.DJIDeviceHealthInfo
import dji.v5.manager.diagnostic.DJIDeviceStatus
import dji.v5.manager.diagnostic.DeviceHealthManager
import dji.v5.manager.diagnostic.DeviceStatusManager
import dji.v5.manager.diagnostic.WarningLevel
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DroneCoreTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with its own host.
     */
    private val host = JsHost(RuntimeEnvironment.getApplication() as MainApplication)

    /**
     * Maps each argument to a JSON element: null becomes JsonNull, JSON elements pass unchanged,
     * numbers and booleans become primitives, and anything else becomes its toString as a string.
     * For example, 2 becomes JsonPrimitive(2) and a key name becomes a string primitive.
     */
    private fun call(module: String, method: String, vararg args: Any?) = host.call(module, method, args.map {
        when (it) { null -> JsonNull; is JsonElement -> it; is Number -> JsonPrimitive(it); is Boolean -> JsonPrimitive(it); else -> JsonPrimitive(it.toString()) }
    })
    /**
     * Wraps a value as {"value": v}, keeping numbers numeric and turning everything else into a
     * string, so value(120) gives {"value":120} and value("abc") gives {"value":"abc"}.
     */
    private fun value(v: Any) = buildJsonObject { if (v is Number) put("value", v) else put("value", v.toString()) }
    /**
     * Names of every event recorded so far, in emission order, with duplicates kept.
     */
    private fun eventNames() = host.events.map { it.first }

    @Test
    fun registrationIsRefusedAndLdmNeedsItsLicence() {
        // The arithmetic call resolves with the Double 6.0 for 2 times 3.
        assertEquals(6.0, call("ZennoLix", "multiply", 2, 3).value)
        // Registration must reject with a code containing REGISTRATION_REFUSED and must not emit
        // REGISTRATION_SUCCESS.
        val registered = call("ZennoLix", "registerApp")
        assertEquals("reject", registered.kind)
        assertTrue(registered.code!!.contains("REGISTRATION_REFUSED"))
        assertFalse("REGISTRATION_SUCCESS" in eventNames())

        // Gives the React context a resumed Robolectric activity before the LDM calls.
        host.context.onHostResume(Robolectric.buildActivity(Activity::class.java).get())
        // enableLDM takes a JSON array of names and rejects with LDM_LICENSE_REFUSED, while
        // disableLDM still resolves true.
        val ldm = call("MSDKCommonOperateModule", "enableLDM", buildJsonArray { add(JsonPrimitive("MSDK_INIT_AND_REGISTRATION")) })
        assertEquals("LDM_LICENSE_REFUSED", ldm.code)
        assertEquals(true, call("MSDKCommonOperateModule", "disableLDM").value)
    }

    @Test
    fun keysAreSetGotListenedToAndPerformed() {
        // setValue resolves with null, and the stored number is then read back as a map whose
        // value is the string "120", not a number.
        assertEquals(null, call("DJISDKModule", "setValue", "GoHomeHeight", value(120)).value)
        assertEquals("120", (call("DJISDKModule", "getValue", "GoHomeHeight").value as ReadableMap).getString("value"))

        // Two keys are listened to so that removing one can be shown to leave the other working.
        call("DJISDKModule", "addListener", "HeightLimit")
        call("DJISDKModule", "addListener", "GoHomeHeight")
        call("DJISDKModule", "setValue", "HeightLimit", value(500))
        // A listened key emits an event named after the key plus Update, carrying the new value as
        // a string in a map.
        assertEquals("500", (host.events.last { it.first == "HeightLimitUpdate" }.second as ReadableMap).getString("value"))
        // Removal ends the listen of that key alone.
        call("DJISDKModule", "removeListener", "HeightLimit")
        // After removal the 400 write emits nothing, so only the one HeightLimitUpdate for 500
        // remains, while GoHomeHeight still reports 130.
        call("DJISDKModule", "setValue", "HeightLimit", value(400))
        call("DJISDKModule", "setValue", "GoHomeHeight", value(130))
        assertEquals(1, eventNames().count { it == "HeightLimitUpdate" })
        assertEquals("130", (host.events.last { it.first == "GoHomeHeightUpdate" }.second as ReadableMap).getString("value"))

        // performAction with a null argument resolves, and the takeoff then shows as IsFlying
        // reading "true".
        assertEquals("resolve", call("DJISDKModule", "performAction", "StartTakeoff", null).kind)
        assertEquals("true", (call("DJISDKModule", "getValue", "IsFlying").value as ReadableMap).getString("value"))
        // The product key list is an array of maps whose first entry has the identifier
        // Connection.
        val keys = call("DJISDKModule", "getProductKeyList").value as ReadableArray
        assertEquals("Connection", keys.getMap(0)!!.getString("identifier"))
    }

    @Test
    fun unknownKeysAndBadValuesReject() {
        // Get, set, perform and addListener each reject an unknown key with KeyNotSupported, but
        // removeListener on it completes as done.
        assertEquals("KeyNotSupported", call("DJISDKModule", "getValue", "NoSuchKey").code)
        assertEquals("KeyNotSupported", call("DJISDKModule", "setValue", "NoSuchKey", value(1)).code)
        assertEquals("KeyNotSupported", call("DJISDKModule", "performAction", "NoSuchKey", null).code)
        assertEquals("KeyNotSupported", call("DJISDKModule", "addListener", "NoSuchKey").code)
        assertEquals("done", call("DJISDKModule", "removeListener", "NoSuchKey").kind)

        // A known value of 80 is set first, so the rejected "abc" write (SetValueFailed) can be
        // shown to leave 80 in place.
        call("DJISDKModule", "setValue", "GoHomeHeight", value(80))
        assertEquals("SetValueFailed", call("DJISDKModule", "setValue", "GoHomeHeight", value("abc")).code)
        assertEquals("80", (call("DJISDKModule", "getValue", "GoHomeHeight").value as ReadableMap).getString("value"))
        assertEquals("Not Registered", call("DJISDKModule", "doPairing").message)
    }

    @Test
    fun aircraftReportsItsValuesAndTakesOff() {
        // Product type and serial number are reported into KeyManager before the wrapper reads
        // them; the model comes back as the enum name.
        KeyManager.getInstance().report(ProductKey.KeyProductType, ProductType.M350_RTK)
        KeyManager.getInstance().report(ProductKey.KeySerialNumber, "SN-42")
        assertEquals("M350_RTK", call("DJISDKAircraftWrapper", "getModel").value)
        assertEquals("SN-42", call("DJISDKAircraftWrapper", "getSerialNumber").value)
        // isDroneConnected stays false while takeoff and landing both resolve true, and landing
        // turns IsFlying back to "false".
        assertEquals(false, call("DJISDKAircraftWrapper", "isDroneConnected").value)
        assertEquals(true, call("DJISDKAircraftWrapper", "startTakeOff").value)
        assertEquals(true, call("DJISDKAircraftWrapper", "startLanding").value)
        assertEquals("false", (call("DJISDKModule", "getValue", "IsFlying").value as ReadableMap).getString("value"))
    }

    @Test
    fun diagnosticsGoToJsAsMaps() {
        // The module is initialised and its health listener started before any report is made.
        call("DiagnosticModule", "init")
        call("DiagnosticModule", "startListenDeviceHealthInfoChange")
        DeviceHealthManager.getInstance().report(listOf(DJIDeviceHealthInfo("0x1A", "IMU", "Calibrate the IMU", WarningLevel.WARNING)))
        // Runs pending main-looper work. After that, onDiagnosticInfo carries the report as an
        // array of maps with the warning level given as its enum name.
        shadowOf(Looper.getMainLooper()).idle()
        val event = host.events.last { it.first == "onDiagnosticInfo" }.second as ReadableArray
        assertEquals("WARNING", event.getMap(0)!!.getString("warningLevel"))
        // After listening stops, a later report is still what getCurrentDeviceHealthInfos returns,
        // read directly rather than from an event.
        call("DiagnosticModule", "stopListenDeviceHealthInfoChange")
        DeviceHealthManager.getInstance().report(listOf(DJIDeviceHealthInfo("0x2B", "Compass", "Calibrate the compass", WarningLevel.CAUTION)))
        val current = call("DiagnosticModule", "getCurrentDeviceHealthInfos").value as ReadableArray
        assertEquals("Compass", current.getMap(0)!!.getString("title"))
        // Device status is reported and read back as a single map.
        DeviceStatusManager.getInstance().report(DJIDeviceStatus("NORMAL", "Ready to go", WarningLevel.NORMAL))
        val status = call("DiagnosticModule", "getCurrentDeviceStatus").value as ReadableMap
        assertEquals("Ready to go", status.getString("description"))
        call("DiagnosticModule", "destroy")
    }

    @Test
    fun accountLogsInAndOut() {
        call("LoginModule", "init")
        // Login with an account, a password and a null third argument resolves, and getLoginInfo
        // then reports the account.
        assertEquals("resolve", call("LoginModule", "userLogin", "pilot", "secret", null).kind)
        val info = call("LoginModule", "getLoginInfo").value as ReadableMap
        assertEquals("pilot", info.getString("account"))
        // Logout is seen through the last loginInfoUpdate event, whose state is NOT_LOGGED_IN.
        call("LoginModule", "logoutAccount")
        assertEquals("NOT_LOGGED_IN", (host.events.last { it.first == "loginInfoUpdate" }.second as ReadableMap).getString("loginState"))
        // In this test no activity has been handed to the context, and loginAccount rejects with
        // Activity Error.
        assertEquals("Activity Error", call("LoginModule", "loginAccount").code)
    }

    @Test
    fun infoCrashLogConsentAndFlightRecords() {
        assertEquals("AIRCRAFT", call("MSDKInfoModule", "getPackageProductCategory").value)
        // The core info text must include isRegistered=false.
        assertTrue((call("MSDKInfoModule", "getCoreInfo").value as ReadableMap).getString("info")!!.contains("isRegistered=false"))
        call("MSDKCrashLogModule", "init")
        // The crash-log count arrives as a logInfoUpdate string payload starting with "0 crash
        // logs", and destroy completes as done.
        call("MSDKCrashLogModule", "updateLogInfo")
        assertTrue(host.events.any { it.first == "logInfoUpdate" && (it.second as String).startsWith("0 crash logs") })
        assertEquals("done", call("MSDKCrashLogModule", "destroy").kind)
        // Consent given with true is read back as true; the flight log path must end in
        // FlightRecord.
        call("DataProtectionModule", "agreeToProductImprovement", true)
        assertEquals(true, call("DataProtectionModule", "isAgreeToProductImprovement").value)
        assertTrue((call("FlightRecordModule", "getFlightLogPath").value as String).endsWith("FlightRecord"))
    }
}
