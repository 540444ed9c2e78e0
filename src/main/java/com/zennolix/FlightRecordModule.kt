/*
 * Exposes flight-record log locations and a file chooser to React Native by forwarding each call
 * to one FlightRecordVM held for the module's lifetime. The two path getters resolve their promise
 * with whatever the view model returns.
 */
package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zennolix.aircraft.models.FlightRecordVM

class FlightRecordModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val flightRecordVm: FlightRecordVM = FlightRecordVM()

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

    /**
     * Takes no promise, so JavaScript gets no result back from this call.
     */
    @ReactMethod
    fun openFileChooser(path:String) {
        flightRecordVm.openFileChooser(path, reactApplicationContext)
    }

}
