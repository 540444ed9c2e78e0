/*
 * Connects an RTK base-station view model to React Native JavaScript. Calls from JS are forwarded
 * to one RTKStationVM, and five of its LiveData streams are sent back as device events. init()
 * attaches the observers and destroy() detaches them, so events reach JS only between those two
 * calls. Most promise methods resolve true as soon as the view model call returns: the promise
 * confirms only that the request was issued, not its outcome. loginAsAdmin is the exception and
 * settles from the SDK completion callback instead.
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
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.data.DJIRTKBaseStationConnectInfo
import com.zennolix.aircraft.models.RTKStationVM
import com.zennolix.aircraft.util.MapUtils

import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.rtkbasestation.RTKBaseStationResetPasswordInfo
import dji.sdk.keyvalue.value.rtkbasestation.RTKStationConnetState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.rtk.RTKLocationInfo
import dji.v5.manager.aircraft.rtk.station.ConnectedRTKStationInfo

class RTKStationModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val context = reactContext
    /**
     * One view model per module instance; all observers and bridge methods act on this same
     * object.
     */
    private val rtkStationVM = RTKStationVM()

    // Observers are kept as fields so that destroy() removes the same instances init() registered
    private val stationListObserver = Observer<List<DJIRTKBaseStationConnectInfo>?> { stationList ->
        sendEvent(context, "stationListChanged", MapUtils.objectToWritableArray(stationList!!))
    }
    /**
     * The connection state is emitted as its toString() text rather than as a converted map, so JS
     * receives a plain string.
     */
    private val connectStatusObserver = Observer<RTKStationConnetState> { connectStatus ->
        sendEvent(context, "stationConnectStatusChanged", connectStatus.toString())
    }
    /**
     * Connected-station info, station position and RTK location are each flattened by MapUtils
     * into a WritableMap before emitting.
     */
    private val connectedInfoObserver = Observer<ConnectedRTKStationInfo> { appStationConnectedInfo ->
        sendEvent(context, "stationConnectedInfoChanged", MapUtils.objectToWritableMap(appStationConnectedInfo))
    }
    private val stationPositionObserver = Observer<LocationCoordinate3D> { stationPosition ->
        sendEvent(context, "stationPositionChanged", MapUtils.objectToWritableMap(stationPosition))
    }
    private val rtkLocationObserver = Observer<RTKLocationInfo> { rtkLocationInfo ->
        sendEvent(context, "rtkLocationChanged", MapUtils.objectToWritableMap(rtkLocationInfo))
    }

    @ReactMethod
    fun init() {
        // LiveData requires observeForever on the main thread, and bridge methods may run on
        // another thread, so registration is posted to the main looper. observeForever has no
        // lifecycle owner, so these observers stay attached until destroy() removes them.
        Handler(Looper.getMainLooper()).post {
            rtkStationVM.stationListLD.observeForever(stationListObserver)
            rtkStationVM.appStationConnectStatusLD.observeForever(connectStatusObserver)
            rtkStationVM.appStationConnectedInfoLD.observeForever(connectedInfoObserver)
            rtkStationVM.stationPositionLD.observeForever(stationPositionObserver)
            rtkStationVM.rtkLocationLD.observeForever(rtkLocationObserver)
        }
    }

    @ReactMethod
    fun destroy() {
        // Removal is posted to the same main looper as init(), so a destroy() issued after init()
        // runs after the registrations.
        Handler(Looper.getMainLooper()).post {
            rtkStationVM.stationListLD.removeObserver(stationListObserver)
            rtkStationVM.appStationConnectStatusLD.removeObserver(connectStatusObserver)
            rtkStationVM.appStationConnectedInfoLD.removeObserver(connectedInfoObserver)
            rtkStationVM.stationPositionLD.removeObserver(stationPositionObserver)
            rtkStationVM.rtkLocationLD.removeObserver(rtkLocationObserver)
        }
    }

    /**
     * JS looks the module up under this exact string.
     */
    override fun getName(): String {
        return "RTKStationModule"
    }

    @ReactMethod
    fun startSearchStation(promise: Promise) {
        rtkStationVM.startSearchStation()
        promise.resolve(true)
    }

    @ReactMethod
    fun stopSearchStation(promise: Promise) {
        rtkStationVM.stopSearchStation()
        promise.resolve(true)
    }

    /**
     * These add/remove pairs act only on the view model's listeners and are separate from init();
     * JS sees no events unless init() has also attached the observers.
     */
    @ReactMethod
    fun addSearchRTKStationListener() {
        rtkStationVM.addSearchRTKStationListener()
    }

    @ReactMethod
    fun removeSearchRTKStationListener() {
        rtkStationVM.removeSearchRTKStationListener()
    }

    @ReactMethod
    fun addStationConnectStatusListener() {
        rtkStationVM.addStationConnectStatusListener()
    }

    @ReactMethod
    fun removeStationConnectStatusListener() {
        rtkStationVM.removeStationConnectStatusListener()
    }

    @ReactMethod
    fun addConnectedRTKStationInfoListener() {
        rtkStationVM.addConnectedRTKStationInfoListener()
    }

    @ReactMethod
    fun removeConnectedRTKStationInfoListener() {
        rtkStationVM.removeConnectedRTKStationInfoListener()
    }

    @ReactMethod
    fun startConnectToRTKStation(stationId: Int, promise: Promise) {
        rtkStationVM.startConnectToRTKStation(stationId)
        promise.resolve(true)
    }

    @ReactMethod
    fun loginAsAdmin(password: String, promise: Promise) {
        rtkStationVM.loginAsAdmin(password, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }

            override fun onFailure(error: IDJIError) {
                // Rejects with the SDK error code converted to a string as the promise code and
                // the error description as the message.
                promise.reject(error.errorCode().toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun setRTKStationPosition(latitude: Double, longitude: Double, altitude: Double, promise: Promise) {
        // The three JS numbers are packed in latitude, longitude, altitude order; swapping the
        // first two arguments would place the station elsewhere.
        rtkStationVM.setRTKStationPosition(LocationCoordinate3D(latitude, longitude, altitude))
        promise.resolve(true)
    }

    /**
     * Takes no promise and returns nothing to JS, so a position can only reach JS through the
     * stationPositionChanged event.
     */
    @ReactMethod
    fun getRTKStationPosition() {
        rtkStationVM.getRTKStationPosition()
    }

    @ReactMethod
    fun resetRTKStationPosition(promise: Promise) {
        rtkStationVM.resetRTKStationPosition()
        promise.resolve(true)
    }

    @ReactMethod
    fun resetStationPassword(password: String, key: String, promise: Promise) {
        // Password comes first and key second when building RTKBaseStationResetPasswordInfo; the
        // promise resolves without waiting for the reset.
        rtkStationVM.resetStationPassword(
            RTKBaseStationResetPasswordInfo(password, key)
        )
        promise.resolve(true)
    }

    @ReactMethod
    fun setStationName(name: String, promise: Promise) {
        rtkStationVM.setStationName(name)
        promise.resolve(true)
    }

    /**
     * Shared by all observers. params can be a String, a WritableMap or a WritableArray, and each
     * is emitted through RCTDeviceEventEmitter under the given event name.
     */
    private fun sendEvent(
        reactContext: ReactContext,
        eventName: String,
        params: Any?
    ) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

}
