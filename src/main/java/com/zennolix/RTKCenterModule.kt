/*
 * Exposes RTK center controls to React Native: JS calls are forwarded to an RTKCenterVM, and two
 * of its LiveData streams are turned into device events. After init() attaches the observers on
 * the main thread, each update is converted by MapUtils into a WritableMap and emitted as
 * rtkLocationInfoChanged or rtkSystemStateChanged, until destroy() detaches them. The listener add
 * and remove methods are separate calls forwarded to the view model, and enabling the module
 * reports its outcome through a promise.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.RTKCenterVM
import com.zennolix.aircraft.util.MapUtils

import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.rtk.RTKLocationInfo
import dji.v5.manager.aircraft.rtk.RTKSystemState

class RTKCenterModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * One view model per module instance, used by every bridge method and both observers, so the
     * LiveData watched in init() is the same one destroy() detaches from.
     */
    private val rtkCenterVM: RTKCenterVM = RTKCenterVM()
    private val context: ReactApplicationContext = reactContext

    // Shared by init() and destroy() so the same instances are registered and removed.
    private val rtkLocationInfoObserver = Observer<RTKLocationInfo> { rtkLocationInfo ->
        val map = MapUtils.objectToWritableMap(rtkLocationInfo)
        sendEvent(context, "rtkLocationInfoChanged", map)
    }

    private val rtkSystemStateObserver = Observer<RTKSystemState> { rtkSystemState ->
        val map = MapUtils.objectToWritableMap(rtkSystemState)
        sendEvent(context, "rtkSystemStateChanged", map)
    }


    @ReactMethod
    fun init() {
        // observeForever must run on the main thread, so registration is posted and completes
        // after init() returns. A second init() adds nothing, because LiveData ignores an observer
        // it already holds, and a LiveData that already has a value delivers it at once.
        Handler(Looper.getMainLooper()).post {
            rtkCenterVM.rtkLocationInfoLD.observeForever(rtkLocationInfoObserver)

            rtkCenterVM.rtkSystemStateLD.observeForever(rtkSystemStateObserver)
        }
    }


    @ReactMethod
    fun destroy() {
        // Posted to the same main looper as init(), so a destroy() that follows init() runs after
        // the registration it undoes.
        Handler(Looper.getMainLooper()).post {
            rtkCenterVM.rtkLocationInfoLD.removeObserver(rtkLocationInfoObserver)

            rtkCenterVM.rtkSystemStateLD.removeObserver(rtkSystemStateObserver)
        }
    }


    override fun getName(): String {
        return "RTKCenterModule"
    }

    @ReactMethod
    fun setAircraftRTKModuleEnabled(enabled: Boolean, promise: Promise) {
        // The callback settles the promise once: true on success, or a rejection coded with the
        // error code as text plus the error description.
        rtkCenterVM.setAircraftRTKModuleEnabled(enabled, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.errorCode().toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun setRTKReferenceStationSource(source: String) {
        // valueOf resolves the JS string by constant name; a name that does not match throws here,
        // before the view model is called.
        val referenceStationSource = RTKReferenceStationSource.valueOf(source)
        rtkCenterVM.setRTKReferenceStationSource(referenceStationSource)
    }

    @ReactMethod
    fun addRTKLocationInfoListener() {
        rtkCenterVM.addRTKLocationInfoListener()
    }

    @ReactMethod
    fun addRTKSystemStateListener() {
        rtkCenterVM.addRTKSystemStateListener()
    }

    @ReactMethod
    fun removeRTKLocationInfoListener() {
        rtkCenterVM.removeRTKLocationInfoListener()
    }

    @ReactMethod
    fun removeRTKSystemStateListener() {
        rtkCenterVM.removeRTKSystemStateListener()
    }

    @ReactMethod
    fun setRTKMaintainAccuracyEnabled(enabled: Boolean) {
        rtkCenterVM.setRTKMaintainAccuracyEnabled(enabled)

    }

    /**
     * Emits through RCTDeviceEventEmitter, where JS subscribes by event name.
     */
    private fun sendEvent(
        reactContext: ReactContext,
        eventName: String,
        params: WritableMap
    ) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
