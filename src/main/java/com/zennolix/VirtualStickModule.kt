/*
 * Another JavaScript bridge to virtual stick control, with its own directly constructed
 * VirtualStickVM rather than an activity-scoped one. Enabling and disabling settle a promise with
 * true, or reject with the error code as text and the error's description. All other methods
 * return nothing to JavaScript. Stick positions pass through as raw integers, with no scaling or
 * dead zone. Advanced parameters are built from enum names in a JS map, and defaults fill in for
 * absent values.
 */
package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.zennolix.aircraft.models.VirtualStickVM
import dji.sdk.keyvalue.value.flightcontroller.FlightCoordinateSystem
import dji.sdk.keyvalue.value.flightcontroller.RollPitchControlMode
import dji.sdk.keyvalue.value.flightcontroller.VerticalControlMode
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam
import dji.sdk.keyvalue.value.flightcontroller.YawControlMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class VirtualStickModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Constructed here, so its LiveData state, such as the speed level, is separate from the
     * VirtualStickVM that VirtualStickManager gets from the activity.
     */
    private val virtualStickVM = VirtualStickVM()

    override fun getName(): String {
        return "VirtualStickModule"
    }

    @ReactMethod
    fun enableVirtualStick(promise: Promise) {
        virtualStickVM.enableVirtualStick(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                // The error code is converted to text for the rejection code, and the description
                // is the message.
                promise.reject(error.errorCode().toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun disableVirtualStick(promise: Promise) {
        virtualStickVM.disableVirtualStick(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode().toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun setSpeedLevel(speedLevel: Double) {
        virtualStickVM.setSpeedLevel(speedLevel)
    }

    @ReactMethod
    fun setLeftPosition(horizontal: Int, vertical: Int) {
        // Values reach the view model unchanged, so callers must already send integer stick units.
        virtualStickVM.setLeftPosition(horizontal, vertical)
    }

    @ReactMethod
    fun setRightPosition(horizontal: Int, vertical: Int) {
        virtualStickVM.setRightPosition(horizontal, vertical)
    }

    @ReactMethod
    fun sendVirtualStickAdvancedParam(param: ReadableMap) {
        val virtualStickParam = VirtualStickFlightControlParam().apply {
            // valueOf needs the exact, case-sensitive enum constant name, and an unrecognised name
            // throws IllegalArgumentException. The default is used only when getString yields
            // null. Fields not set in this block keep their values from the new object.
            rollPitchCoordinateSystem = FlightCoordinateSystem.valueOf(param.getString("rollPitchCoordinateSystem") ?: "BODY")
            verticalControlMode = VerticalControlMode.valueOf(param.getString("verticalControlMode") ?: "VELOCITY")
            yawControlMode = YawControlMode.valueOf(param.getString("yawControlMode") ?: "ANGULAR_VELOCITY")
            rollPitchControlMode = RollPitchControlMode.valueOf(param.getString("rollPitchControlMode") ?: "ANGLE")
        }
        // Sent once per call; the outcome is not reported back to JavaScript.
        virtualStickVM.sendVirtualStickAdvancedParam(virtualStickParam)
    }

    @ReactMethod
    fun disableVirtualStickAdvancedMode() {
        virtualStickVM.disableVirtualStickAdvancedMode()
    }

    @ReactMethod
    fun enableVirtualStickAdvancedMode() {
        virtualStickVM.enableVirtualStickAdvancedMode()
    }

    @ReactMethod
    fun listenRCStick() {
        virtualStickVM.listenRCStick()
    }
}
