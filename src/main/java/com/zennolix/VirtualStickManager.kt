/*
 * Lets JavaScript fly the aircraft through virtual sticks: turning virtual stick on and off,
 * setting the speed level, starting takeoff and landing, and feeding normalized stick positions.
 * Stick operations go to a VirtualStickVM. It is fetched lazily from the current ReactActivity's
 * ViewModelStore, so the first such call needs an activity and later calls share that
 * activity-scoped instance. Takeoff and landing use a separately constructed
 * BasicAircraftControlVM. Asynchronous operations resolve with a fixed message or reject with the
 * error's string form, and setters resolve right after forwarding. Stick input in -1..1 gets a
 * small dead zone and is then scaled to integer stick units.
 */
package com.zennolix

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zennolix.aircraft.models.BasicAircraftControlVM
import com.zennolix.aircraft.models.VirtualStickVM
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.virtualstick.Stick
import dji.v5.utils.common.JsonUtil
import kotlin.math.abs

class VirtualStickManager(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Resolved on first use rather than at construction, since an activity may not exist yet. If
     * none exists, the IllegalStateException surfaces from whichever method touched this first.
     * Kotlin's lazy does not cache a failure, so a later call tries again.
     */
    private val virtualStickVM by lazy {
        val activity = reactContext.currentActivity as? ReactActivity
            ?: throw IllegalStateException("No current activity")
        // Asking the activity's store with the default key returns the same VirtualStickVM to any
        // other code that looks it up there. The application-based factory constructs it the first
        // time.
        ViewModelProvider(
            activity.viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(reactContext.applicationContext as Application)
        )[VirtualStickVM::class.java]
    }

    private val basicAircraftControlVM = BasicAircraftControlVM()

    override fun getName(): String {
        return "VirtualStickManager"
    }

    @ReactMethod
    fun enableVirtualStick(promise: Promise) {
        virtualStickVM.enableVirtualStick(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Virtual Stick enabled")
            }

            override fun onFailure(error: IDJIError) {
                // Both the rejection code and the message are the error's toString text.
                promise.reject(error.toString(), error.toString())
            }
        })
    }

    @ReactMethod
    fun disableVirtualStick(promise: Promise) {
        virtualStickVM.disableVirtualStick(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Virtual Stick disabled")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.toString())
            }
        })
    }

    @ReactMethod
    fun setSpeedLevel(speedLevel: Double, promise: Promise) {
        // The promise resolves right after forwarding, with no confirmation from the aircraft.
        virtualStickVM.setSpeedLevel(speedLevel)
        promise.resolve("Speed level set to $speedLevel")
    }

    @ReactMethod
    fun startTakeOff(promise: Promise) {
        basicAircraftControlVM.startTakeOff(object :
            CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
            // EmptyMsg carries no data; only the fact of success is reported.
            override fun onSuccess(t: EmptyMsg) {
                promise.resolve("Takeoff started")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.toString())
            }
        })
    }

    @ReactMethod
    fun startLanding(promise: Promise) {
        basicAircraftControlVM.startLanding(object :
            CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
            override fun onSuccess(t: EmptyMsg) {
                promise.resolve("Landing started")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.toString())
            }
        })
    }

    @ReactMethod
    fun updateVirtualStickInfo(promise: Promise) {
        // Concatenates the advanced parameters as JSON, then "Speed level:", then the current
        // level, with no separator. A null speed level appears as the text null.
        val info =
            JsonUtil.toJson(virtualStickVM.virtualStickAdvancedParam.value) + "Speed level:" + virtualStickVM.currentSpeedLevel.value
        promise.resolve(info)
    }

    /**
     * @param pX between -1 and 1
     * @param pY between -1 and 1
     */
    @ReactMethod
    fun setLeftStickPosition(pX: Float, pY: Float, promise: Promise) {
        // Dead zone: any component whose magnitude is below 0.02 becomes 0. With the ±660 range
        // noted below, 0.015 gives 0, 0.5 gives 330, and -0.999 gives -659, because toInt
        // truncates toward zero. Inputs outside -1..1 are not clamped here.
        val valueX = if (abs(pX) >= 0.02) pX else 0f;
        val valueY = if (abs(pY) >= 0.02) pY else 0f;
        // Scale to the stick range of +/-660
        virtualStickVM.setLeftPosition(
            (valueX * Stick.MAX_STICK_POSITION_ABS).toInt(),
            (valueY * Stick.MAX_STICK_POSITION_ABS).toInt()
        )
        // Resolves as soon as the position is handed to the view model.
        promise.resolve("Left stick position set")
    }


    /**
     * @param pX between -1 and 1
     * @param pY between -1 and 1
     */
    @ReactMethod
    fun setRightStickPosition(pX: Float, pY: Float, promise: Promise) {
        // Same 0.02 dead zone and scaling as the left stick, so both sticks respond alike to
        // identical input.
        val valueX = if (abs(pX) >= 0.02) pX else 0f;
        val valueY = if (abs(pY) >= 0.02) pY else 0f;
        // Scale to the stick range of +/-660
        virtualStickVM.setRightPosition(
            (valueX * Stick.MAX_STICK_POSITION_ABS).toInt(),
            (valueY * Stick.MAX_STICK_POSITION_ABS).toInt()
        )
        promise.resolve("Right stick position set")
    }


}
