/*
 * Robolectric tests that start the app's main activity through a JsHost and place the package's
 * native views on its screen as React Native would. They check that touches, button clicks and
 * calls from the JavaScript side reach the SDK's virtual stick manager, the page's view model and
 * the page's info text. JUnit makes a new instance for each test method, so the field initializers
 * give every test its own host, activity controller and started activity. openView builds a view
 * manager's view, sets it as the content view and idles the main looper. Some tests idle the
 * looper again before reading text, so that work posted to it has run first.
 */
package com.zennolix

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import com.velbetro.MainApplication
import com.velbetro.host.JsHost
import com.zennolix.aircraft.models.VirtualStickVM
import com.zennolix.aircraft.views.ItemNewsLayout
import com.zennolix.aircraft.views.MSDKInfoFragment
import com.zennolix.aircraft.virtualstick.OnScreenJoystick
import dji.v5.manager.aircraft.virtualstick.VirtualStickManager as SdkVirtualStickManager
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Built once per test instance, so no host or module state carries over from one test to the
     * next.
     */
    private val host = JsHost(RuntimeEnvironment.getApplication() as MainApplication)
    /**
     * Kept so a test can drive the same activity through pause, stop and destroy.
     */
    private val controller = host.startActivity()
    private val activity = controller.get()

    /** A view manager's view, put on the activity's screen as React Native would. */
    private fun openView(managerName: String): ViewGroup {
        // single throws when no manager, or more than one, has the name, so a renamed or
        // duplicated manager fails the test here.
        val manager = ZennoLixPackage().createViewManagers(host.context).single { it.name == managerName }
        // Tag 1, with no props and no state. The cast fails for a manager whose view is not a
        // ViewGroup, such as the SurfaceView one checked in the first test, so openView is not
        // used for that one.
        val view = manager.createView(1, ThemedReactContext(host.context, activity), null, null, JSResponderHandler()) as ViewGroup
        activity.setContentView(view)
        // Runs what attaching the view posted to the main looper before any test looks at the
        // view.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun packageModulesReachableByNameAndViewManagersCreated() {
        val names = ZennoLixPackage().createNativeModules(host.context).map { it.name }
        // Counts distinct names, so the check fails on an added or removed module and on two
        // modules that share a name.
        assertEquals(33, names.toSet().size)
        // Every module name must also be a key in the host's module map, which is where host.call
        // looks modules up.
        assertTrue(host.modules.keys.containsAll(names))
        // Compares lists, so the order of the managers is checked too.
        assertEquals(listOf("VideoPlayFragment", "VirtualStickFragment", "CameraStreamView"),
            ZennoLixPackage().createViewManagers(host.context).map { it.name })
        // last() is the CameraStreamView manager, per the order checked just above.
        val surface = ZennoLixPackage().createViewManagers(host.context).last().createView(2, ThemedReactContext(host.context, activity), null, null, JSResponderHandler())
        assertTrue(surface is SurfaceView)
    }

    @Test
    fun virtualStickPageJoystickMovesTheVirtualStick() {
        val page = openView("VirtualStickFragment")
        val left = page.findViewById<OnScreenJoystick>(R.id.left_stick_view)!!
        // Gives the joystick a 200 by 200 box at the origin, so (200, 0) is its right edge and
        // top. Without a layout its size would be zero.
        left.layout(0, 0, 200, 200)
        val time = SystemClock.uptimeMillis()
        // right edge, top: full right, full up
        left.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 200f, 0f, 0))
        // The corner is full deflection in both axes, and the test expects 660 for each, with up
        // giving a positive vertical position.
        assertEquals(660, SdkVirtualStickManager.getInstance().leftStick.horizontalPosition)
        assertEquals(660, SdkVirtualStickManager.getInstance().leftStick.verticalPosition)
        // Lifting the finger recentres the stick.
        left.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 200f, 0f, 0))
        assertEquals(0, SdkVirtualStickManager.getInstance().leftStick.horizontalPosition)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Left stick: 0.0, 0.0", page.findViewById<TextView>(R.id.virtual_stick_info_tv)!!.text.toString())
    }

    @Test
    fun mainActivityStartsWithItsThemeAndIsCurrent() {
        // The host context reports this activity as current, so anything that asks the context for
        // an activity gets this one.
        assertSame(activity, host.context.currentActivity)
        // The activity's theme provides no action bar, so supportActionBar is null.
        assertNull(activity.supportActionBar)
    }

    @Test
    fun virtualStickManagerMovesThePageViewModel() {
        val page = openView("VirtualStickFragment")
        // The call's result prints as "resolve" followed by the resolved value as JSON. The level
        // is passed as the JSON number 3.
        assertEquals("resolve \"Speed level set to 3.0\"", host.call("VirtualStickManager", "setSpeedLevel", listOf(JsonPrimitive(3))).toString())
        // A provider on the activity gives the activity-scoped VirtualStickVM, the one the module
        // call updated.
        assertEquals(3.0, ViewModelProvider(activity)[VirtualStickVM::class.java].currentSpeedLevel.value)
        assertEquals("Speed level: 3.0", page.findViewById<TextView>(R.id.virtual_stick_info_tv)!!.text.toString())
        // Under 0.02 is the dead zone; the rest is scaled to the stick range, truncated.
        host.call("VirtualStickManager", "setLeftStickPosition", listOf(JsonPrimitive(0.5), JsonPrimitive(0.01)))
        val left = SdkVirtualStickManager.getInstance().leftStick
        // 0.5 of the 660 range gives 330. 0.01 is under 0.02, so it gives 0.
        assertEquals(listOf(330, 0), listOf(left.horizontalPosition, left.verticalPosition))
    }

    @Test
    fun speedLevelButtonSetsTheLevel() {
        val page = openView("VirtualStickFragment")
        // The click opens the speed level chooser. ShadowAlertDialog.getLatestAlertDialog finds
        // it.
        page.findViewById<Button>(R.id.btn_set_virtual_stick_speed_level)!!.performClick()
        // Picks the item at index 2, which the assertions below expect to set level 2.0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        shadowOf(Looper.getMainLooper()).idle()
        // A delta of 0.0 demands the exact double.
        assertEquals(2.0, SdkVirtualStickManager.getInstance().speedLevel, 0.0)
        assertEquals("Speed level: 2.0", page.findViewById<TextView>(R.id.virtual_stick_info_tv)!!.text.toString())
    }

    @Test
    fun pageRemovedAfterTheActivityIsDestroyed() {
        val page = openView("VirtualStickFragment")
        // Drives the activity through pause, stop and destroy, in that order.
        controller.pause().stop().destroy()
        // After destroy the host context holds no current activity.
        assertNull(host.context.currentActivity)
        (page.parent as ViewGroup).removeView(page)
        // The page is removed from its parent after destroy. Removing it must not throw, and it
        // must leave the page off the window.
        assertFalse(page.isAttachedToWindow)
    }

    @Test
    fun videoPlayPageOpens() {
        val page = openView("VideoPlayFragment")
        // The video page holds exactly one child, a FrameLayout.
        assertEquals(1, page.childCount)
        assertTrue(page.getChildAt(0) is FrameLayout)
    }

    @Test
    fun msdkInfoFragmentShowsItsInfoLines() {
        // commitNow runs the transaction at once, so the fragment's view is on the activity's
        // content root when it returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MSDKInfoFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.findViewById<TextView>(R.id.msdk_info_text_main)!!.text.toString()
        val second = activity.findViewById<TextView>(R.id.msdk_info_text_second)!!.text.toString()
        // The text itself is the failure message, so a mismatch shows the whole line the fragment
        // wrote.
        assertTrue(main, main.startsWith("MSDK Info:[Ver:5 (stand-in) BuildVer:stand-in Debug:false ProductCategory:AIRCRAFT LDMLicenseLoaded:false"))
        assertTrue(second, second.endsWith("| LDMEnabled:false"))
    }

    @Test
    fun itemNewsSettersShowWhatTheyGet() {
        // The layout is built on its own, with no parent, so each setter's effect is read straight
        // from its views.
        val item = ItemNewsLayout(activity)
        item.setTitle("Version 2")
        item.setDescription("Fixes")
        item.setDate("2024-05-01")
        item.showAlert(true)
        assertEquals("Version 2", item.findViewById<TextView>(R.id.item_title)!!.text.toString())
        assertEquals("Fixes", item.findViewById<TextView>(R.id.item_description)!!.text.toString())
        assertEquals("2024-05-01", item.findViewById<TextView>(R.id.item_date)!!.text.toString())
        // showAlert(true) is expected to make the alert view visible.
        assertEquals(android.view.View.VISIBLE, item.findViewById<android.view.View>(R.id.view_alert)!!.visibility)
    }
}
