package com.zennolix

import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zennolix.aircraft.models.FlightRecordVM

class FlightRecordModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val flightRecordVm: FlightRecordVM = FlightRecordVM()

    /**
     * JS looks this module up by this name, so renaming it breaks callers.
     */
    override fun getName(): String {
        return "FlightRecordModule"
    }

    @ReactMethod
    fun getFlightLogPath(promise: Promise) {
        promise.resolve(flightRecordVm.getFlightLogPath())
    }

    @ReactMethod
    fun getFlyClogPath(promise: Promise) {
        promise.resolve(flightRecordVm.getFlyClogPath())
    }

    @ReactMethod
    fun openFileChooser(path:String) {
        // ReactApplicationContext is a Context subclass, so this cast always succeeds.
        flightRecordVm.openFileChooser(path, reactApplicationContext as Context)
    }

}
