/*
 * Bridges diagnostic data from DiagnosticVm to JavaScript as a React Native native module.
 * JavaScript calls init to attach three observers on the main thread, and each one converts its
 * LiveData value with MapUtils and emits it as a named device event. The start and stop methods
 * pass straight through to the view model, while the two get methods fetch once and resolve a
 * promise instead of emitting. destroy detaches the same observer instances, and without it the
 * observers stay attached.
 */
package com.zennolix.aircraft.models

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.util.MapUtils
import dji.v5.manager.diagnostic.DJIDeviceHealthInfo
import dji.v5.manager.diagnostic.DJIDeviceStatus

class DiagnosticModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * One view model per module instance, and every method and observer below goes through it.
     */
    private val diagnosticVm = DiagnosticVm()

    // Kept as fields so the same instances can be removed again in destroy()
    private val deviceHealthInfosObserver = Observer<ArrayList<DJIDeviceHealthInfo>> { healthInfos ->
        sendEvent("onDiagnosticInfo", MapUtils.objectToWritableArray(healthInfos))
    }

    /**
     * Status may be null and is handed to MapUtils as it is, so the null case is shaped by that
     * conversion.
     */
    private val lastDeviceStatusObserver = Observer<DJIDeviceStatus?> { status ->
        sendEvent("lastDeviceStatus", MapUtils.objectToWritableMap(status))
    }

    private val currentDeviceStatusObserver = Observer<DJIDeviceStatus?> { status ->
        sendEvent("currentDeviceStatus", MapUtils.objectToWritableMap(status))
    }

    /**
     * JavaScript finds this module in NativeModules under this name.
     */
    override fun getName(): String {
        return "DiagnosticModule"
    }

    @ReactMethod
    fun init() {
        // Register observers on the main thread
        Handler(Looper.getMainLooper()).post {
            // observeForever must run on the main thread, so registration is posted and init
            // returns before the observers are attached. An observer fires at once if its LiveData
            // already holds a value.
            diagnosticVm.deviceHealthInfos.observeForever(deviceHealthInfosObserver)

            diagnosticVm.lastDeviceStatus.observeForever(lastDeviceStatusObserver)

            diagnosticVm.currentDeviceStatus.observeForever(currentDeviceStatusObserver)
        }
    }

    @ReactMethod
    fun destroy() {
        // Remove observers on the main thread
        Handler(Looper.getMainLooper()).post {
            // These are the instances added in init; a new lambda here would not match, and
            // nothing would be removed.
            diagnosticVm.deviceHealthInfos.removeObserver(deviceHealthInfosObserver)

            diagnosticVm.lastDeviceStatus.removeObserver(lastDeviceStatusObserver)

            diagnosticVm.currentDeviceStatus.removeObserver(currentDeviceStatusObserver)
        }
    }

    @ReactMethod
    fun startListenDeviceHealthInfoChange() {
        // JS gets no events from these changes unless init has attached the observers.
        diagnosticVm.startListenDeviceHealthInfoChange()
    }

    @ReactMethod
    fun stopListenDeviceHealthInfoChange() {
        diagnosticVm.stopListenDeviceHealthInfoChange()
    }

    @ReactMethod
    fun getCurrentDeviceHealthInfos(promise: Promise) {
        // React methods run off the main thread, so this reads .value directly instead of
        // observing.
        try {
            diagnosticVm.getCurrentDeviceHealthInfos() // Trigger data fetch
            // The view model sets the LiveData before it returns, so this reads the value just
            // fetched.
            diagnosticVm.deviceHealthInfos.value?.let { healthInfos ->
                promise.resolve(MapUtils.objectToWritableArray(healthInfos))
            } ?: promise.resolve(null) // Resolve with null if healthInfos is null
        } catch (e: Exception) {
            promise.reject("Error", e)
        }
    }

    @ReactMethod
    fun startListenDeviceStatusChange() {
        diagnosticVm.startListenDeviceStatusChange()
    }

    @ReactMethod
    fun stopListenDeviceStatusChange() {
        diagnosticVm.stopListenDeviceStatusChange()
    }

    @ReactMethod
    fun getCurrentDeviceStatus(promise: Promise) {
        try {
            diagnosticVm.getCurrentDeviceStatus()
            // Same read-after-trigger pattern as getCurrentDeviceHealthInfos, but a null status
            // resolves to null through the safe call.
            val status = diagnosticVm.currentDeviceStatus.value
            promise.resolve(status?.let { MapUtils.objectToWritableMap(it) })
        } catch (e: Exception) {
            promise.reject("Error", e)
        }
    }

    // Method to send events to the React Native side
    private fun sendEvent(eventName: String, params: Any?) {
        // These are global DeviceEventEmitter events, so JS must subscribe using the exact names
        // passed in by the observers.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
