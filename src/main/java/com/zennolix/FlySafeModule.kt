/*
 * Bridges the FlySafeVM fly-safe features to React Native: JavaScript calls go to one view model
 * held for the module's lifetime, and its LiveData values flow back as device events named after
 * each stream. init attaches the observers and desroy detaches them, both on the main thread, so
 * events reach JavaScript only between those two calls. Only getAircraftLocation answers through a
 * promise; the other commands give JavaScript no direct result.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zennolix.aircraft.models.FlySafeVM
import com.zennolix.aircraft.util.MapUtils
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.v5.manager.aircraft.flysafe.FlySafeDatabaseUpgradeMode
import dji.v5.manager.aircraft.flysafe.info.FlyZoneLicenseInfo

class FlySafeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val flySafeVM: FlySafeVM = FlySafeVM()

    override fun getName(): String {
        return "FlySafeModule"
    }
    // Kept as fields so desroy() removes the same instances that init() registered.
    private val observers: List<Pair<LiveData<*>, Observer<*>>> = listOf(
        flySafeVM.flySafeWarningInformation to Observer<Any> { sendEvent("flySafeWarningInformation", MapUtils.objectToWritableMap(it)) },
        flySafeVM.flySafeSeriousWarningInformation to Observer<Any> { sendEvent("flySafeSeriousWarningInformation", MapUtils.objectToWritableMap(it)) },
        flySafeVM.flySafeReturnToHomeInformation to Observer<Any> { sendEvent("flySafeReturnToHomeInformation", MapUtils.objectToWritableMap(it)) },
        flySafeVM.flySafeTipInformation to Observer<Any> { sendEvent("flySafeTipInformation", MapUtils.objectToWritableMap(it)) },
        flySafeVM.flyZoneInformation to Observer<List<*>?> { sendEvent("flyZoneInformation", MapUtils.objectToWritableArray(it!!)) },
        flySafeVM.serverFlyZoneLicenseInfo to Observer<List<*>?> { sendEvent("serverFlyZoneLicenseInfo", MapUtils.objectToWritableArray(it!!)) },
        flySafeVM.aircraftFlyZoneLicenseInfo to Observer<List<*>?> { sendEvent("aircraftFlyZoneLicenseInfo", MapUtils.objectToWritableArray(it!!)) },
        flySafeVM.importAndSyncState to Observer<String> { state -> sendEvent("importAndSyncState", state) },
        flySafeVM.dataBaseInfo to Observer<Any> { sendEvent("dataBaseInfo", MapUtils.objectToWritableMap(it)) },
        flySafeVM.dataUpgradeState to Observer<String> { sendEvent("dataUpgradeState", it) },
    )

    @ReactMethod
    fun init() {
        // LiveData observers must be attached on the main thread, hence the post to the main
        // looper. Observing with the same instances again is ignored, so init twice does not emit twice.
        Handler(Looper.getMainLooper()).post {
            // The view model's listeners start before the observers attach, within the same
            // main-thread task; a LiveData that already holds a value delivers it to a new
            // observer right away.
            flySafeVM.initListener()
            @Suppress("UNCHECKED_CAST")
            observers.forEach { (data, observer) -> (data as LiveData<Any?>).observeForever(observer as Observer<Any?>) }
        }
    }


    /**
     * Posting to the same main looper queues removal after an earlier init post, so init followed
     * at once by desroy still ends with no observers attached. Only the observers are removed;
     * initListener is not undone here.
     */
    @ReactMethod
    fun desroy() {
        Handler(Looper.getMainLooper()).post {
            @Suppress("UNCHECKED_CAST")
            observers.forEach { (data, observer) -> (data as LiveData<Any?>).removeObserver(observer as Observer<Any?>) }
        }
    }


    /**
     * Reads the current location on the calling thread; a null location or null coordinate leaves
     * that key out, so with no location JavaScript receives an empty map.
     */
    @ReactMethod
    fun getAircraftLocation(promise: Promise) {
        val location = flySafeVM.aircraftLocation
        val map = Arguments.createMap()
        location?.latitude?.let { map.putDouble("latitude", it) }
        location?.longitude?.let { map.putDouble("longitude", it) }
        promise.resolve(map ?: Arguments.createMap())
    }

    /**
     * The request goes out as a coordinate, and this call returns nothing to JavaScript.
     */
    @ReactMethod
    fun getFlyZonesInSurroundingArea(  latitude: Double , longitude:Double  ) {
        val location = LocationCoordinate2D(latitude,longitude)
        flySafeVM.getFlyZonesInSurroundingArea(location)
    }
/**
 * These license and unlock commands pass straight through to the view model with no arguments or
 * promise.
 */
@ReactMethod
fun downloadFlyZoneLicensesFromServer() {
    flySafeVM.downloadFlyZoneLicensesFromServer()
}
@ReactMethod
fun pushFlyZoneLicensesToAircraft() {
    flySafeVM.pushFlyZoneLicensesToAircraft()
}
@ReactMethod
fun pullFlyZoneLicensesFromAircraft() {
    flySafeVM.pullFlyZoneLicensesFromAircraft()
}
@ReactMethod
fun deleteFlyZoneLicensesFromAircraft() {
    flySafeVM.deleteFlyZoneLicensesFromAircraft()
}

    @ReactMethod
    fun setFlyZoneLicensesEnabled(infoMap: ReadableMap, isEnable: Boolean) {
        // Only licenseId is read from the map, so it must be there as a number; other fields
        // JavaScript sends are not passed on.
        val info = FlyZoneLicenseInfo(infoMap.getInt("licenseId"))
        flySafeVM.setFlyZoneLicensesEnabled(info,isEnable)
    }

@ReactMethod
fun unlockAuthorizationFlyZone(flyZoneID: Int) {
    flySafeVM.unlockAuthorizationFlyZone(flyZoneID)
}
@ReactMethod
fun unlockAllEnhancedWarningFlyZone() {
    flySafeVM.unlockAllEnhancedWarningFlyZone()
}

@ReactMethod
fun pushFlySafeDynamicDatabaseToAircraftAndApp(fileName: String) {
    flySafeVM.pushFlySafeDynamicDatabaseToAircraftAndApp(fileName)
}
@ReactMethod
fun syncFlySafeMSDKDatabaseToAircraft() {
    flySafeVM.syncFlySafeMSDKDatabaseToAircraft()
}
@ReactMethod
fun setFlySafeDynamicDatabaseUpgradeMode(upgradeMode: String) {
    // valueOf needs the exact, case-sensitive name of a FlySafeDatabaseUpgradeMode constant and
    // throws IllegalArgumentException for any other string.
    val mode = FlySafeDatabaseUpgradeMode.valueOf(upgradeMode)
    flySafeVM.setFlySafeDynamicDatabaseUpgradeMode(mode)
}
    /**
     * The observers pass WritableMap, WritableArray or String payloads here; JavaScript subscribes
     * by the event name.
     */
    private fun sendEvent(eventName: String, params: Any?) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
    }
}
