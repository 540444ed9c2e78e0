package com.zennolix

import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import dji.sdk.keyvalue.key.CameraKey
import dji.v5.manager.KeyManager
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CameraStreamModuleTest {
    private val host = JsHost(RuntimeEnvironment.getApplication() as MainApplication)

    private fun camera(method: String, vararg args: Any) =
        host.call("CameraStreamModule", method, args.map { if (it is Number) JsonPrimitive(it) else JsonPrimitive(it as String) }).toString()

    @Test
    fun camerasPaletteAndZoomFollowWhatIsSet() {
        camera("init")
        KeyManager.getInstance().report(CameraKey.KeyConnection, true)
        camera("getAvailableCameras")
        assertEquals("[\"LEFT_OR_MAIN\"]", JsHost.show(host.events.last { it.first == "onAvailableCameraList" }.second))
        camera("setCameraIndex", "LEFT_OR_MAIN")
        assertEquals("resolve null", camera("setThermalPalette", "IRONBOW1"))
        assertEquals("resolve \"IRONBOW1\"", camera("getThermalPalette"))
        assertEquals("reject InvalidThermalPalette IRON", camera("setThermalPalette", "IRON"))
        camera("setZoomRatio", 4.0)
        assertEquals("resolve 4.0", camera("getZoomRatio"))
        assertThrows(Exception::class.java) { camera("setCameraIndex", "NO_SUCH_CAMERA") }
    }
}
