/*
 * Exercises CameraStreamModule through JsHost and the DJI KeyManager and MediaDataCenter
 * singletons. The camera connection is reported through KeyManager before the module is asked for
 * cameras. One test checks the camera list, thermal palette and per-camera zoom. The other builds
 * the CameraStreamView view manager's SurfaceView, registers it under a tag, drives its surface
 * callbacks, and checks the attached surface size and the size of a downloaded NV21 frame.
 */
package com.zennolix

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceView
import com.facebook.react.uimanager.ThemedReactContext
import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import dji.sdk.keyvalue.key.CameraKey
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSurfaceView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraStreamModuleTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own host and
     * module map.
     */
    private val host = JsHost(RuntimeEnvironment.getApplication() as MainApplication)

    /**
     * Numbers stay numeric primitives and everything else is passed as a string; the Outcome's
     * text is returned for direct comparison.
     */
    private fun camera(method: String, vararg args: Any) =
        host.call("CameraStreamModule", method, args.map { if (it is Number) JsonPrimitive(it) else JsonPrimitive(it as String) }).toString()

    @Test
    fun camerasPaletteAndZoomFollowWhatIsSet() {
        camera("init")
        // Reporting the connection through KeyManager precedes the camera query, and the test
        // expects one available camera in return.
        KeyManager.getInstance().report(CameraKey.KeyConnection, true)
        camera("getAvailableCameras")
        // The camera list arrives as an onAvailableCameraList event rather than through the
        // promise, so the last such event is read.
        assertEquals("[\"LEFT_OR_MAIN\"]", JsHost.show(host.events.last { it.first == "onAvailableCameraList" }.second))
        camera("setCameraIndex", "LEFT_OR_MAIN")
        assertEquals("resolve null", camera("setThermalPalette", "IRONBOW1"))
        assertEquals("resolve \"IRONBOW1\"", camera("getThermalPalette"))
        // An unknown palette name is expected to reject with InvalidThermalPalette and the
        // rejected name.
        assertEquals("reject InvalidThermalPalette IRON", camera("setThermalPalette", "IRON"))
        camera("setZoomRatio", 4.0)
        assertEquals("resolve 4.0", camera("getZoomRatio"))
        // Zoom is expected to be kept per camera: setting 2.0 on RIGHT leaves LEFT_OR_MAIN at 4.0.
        camera("setCameraIndex", "RIGHT")
        camera("setZoomRatio", 2.0)
        camera("setCameraIndex", "LEFT_OR_MAIN")
        assertEquals("resolve 4.0", camera("getZoomRatio"))
        // An unknown camera index is expected to throw out of the call instead of settling a
        // promise.
        assertThrows(Exception::class.java) { camera("setCameraIndex", "NO_SUCH_CAMERA") }
    }

    @Test
    fun theStreamAttachesToTheViewManagersSurface() {
        camera("init")
        KeyManager.getInstance().report(CameraKey.KeyConnection, true)
        camera("setCameraIndex", "LEFT_OR_MAIN")
        // The view manager comes from the same packages as the modules and is picked out by name.
        val manager = host.packages.flatMap { it.createViewManagers(host.context) }.first { it.name == "CameraStreamView" }
        // Tag 4 is registered in views, so the module can resolve the view through the UIManager
        // proxy.
        val view = manager.createView(4, ThemedReactContext(host.context, host.context), null, null, null) as SurfaceView
        host.views[4] = view
        assertEquals("resolve null", camera("putCameraStreamSurface", 4, 0, 0, "center_inside"))
        // The device creates the view's surface, then gives it its size.
        val surface = Surface(SurfaceTexture(0))
        // The holder hands back this surface, which the stream manager's surfaces map is then
        // keyed by.
        val created = object : ShadowSurfaceView.FakeSurfaceHolder() { override fun getSurface() = surface }
        // The surface is created first and its size is given afterwards, 640 by 360.
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(created); it.surfaceChanged(created, 0, 640, 360) }
        val attached = MediaDataCenter.getInstance().cameraStreamManager.surfaces[surface]!!
        assertEquals(listOf(640, 360), listOf(attached.width, attached.height))
        camera("downloadYUVImageToLocal", "NV21", "frame.yuv")
        // NV21 uses 1.5 bytes per pixel: 640 × 360 × 3 / 2 = 345600 bytes.
        assertEquals(640 * 360 * 3 / 2L, File(host.app.filesDir, "YUV/frame.yuv").length())
        // "sideways" is expected to be upper-cased and looked up as a ScaleType. The failed enum
        // lookup's message becomes the reject message.
        assertEquals("reject CameraStreamError No enum constant dji.v5.manager.interfaces.ICameraStreamManager.ScaleType.SIDEWAYS", camera("putCameraStreamSurface", 4, 0, 0, "sideways"))
    }
}
