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
import com.zennolix.aircraft.models.FlySafeVM
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.v5.manager.aircraft.flysafe.FlySafeDatabaseUpgradeMode
import dji.v5.manager.aircraft.flysafe.info.FlyZoneLicenseInfo

class FlySafeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * One view model per module instance. Every bridge call and every observer below share it.
     */
    private val flySafeVM: FlySafeVM = FlySafeVM()

    override fun getName(): String {
        return "FlySafeModule"
    }
    @ReactMethod
    fun init() {
        // LiveData observers must be attached on the main thread, hence the post to the main
        // looper. Each call to init adds a fresh set of observers, so calling it twice emits every
        // event twice.
        Handler(Looper.getMainLooper()).post {
            flySafeVM.initListener()
            flySafeVM.flySafeWarningInformation.observeForever {
                sendEvent("flySafeWarningInformation", it)
            }
            flySafeVM.flySafeSeriousWarningInformation.observeForever {
                sendEvent("flySafeSeriousWarningInformation", it)
            }
            flySafeVM.flySafeReturnToHomeInformation.observeForever {
                sendEvent("flySafeReturnToHomeInformation", it)
            }
            flySafeVM.flySafeTipInformation.observeForever {
                sendEvent("flySafeTipInformation", it)
            }
            // The three list observers assert non-null, so a null value throws a
            // NullPointerException inside the observer instead of emitting.
            flySafeVM.flyZoneInformation.observeForever {
                sendEvent("flyZoneInformation", it!!.map { information -> information })
            }
            flySafeVM.serverFlyZoneLicenseInfo.observeForever {
                sendEvent("serverFlyZoneLicenseInfo", it!!.map { info -> info })
            }
            flySafeVM.aircraftFlyZoneLicenseInfo.observeForever {
                sendEvent("aircraftFlyZoneLicenseInfo", it!!.map { info -> info })
            }
            flySafeVM.importAndSyncState.observeForever { state ->
                sendEvent("importAndSyncState", { state })
            }
            flySafeVM.dataBaseInfo.observeForever {
                sendEvent("dataBaseInfo", it)
            }
            flySafeVM.dataUpgradeState.observeForever {
                sendEvent("dataUpgradeState", it)
            }
        }
    }


    @ReactMethod
    fun desroy() {
        flySafeVM.flySafeWarningInformation.removeObserver {
            sendEvent("flySafeWarningInformation", it)
        }
        flySafeVM.flySafeSeriousWarningInformation.removeObserver {
            sendEvent("flySafeSeriousWarningInformation", it)
        }
        flySafeVM.flySafeReturnToHomeInformation.removeObserver {
            sendEvent("flySafeReturnToHomeInformation", it)
        }
        flySafeVM.flySafeTipInformation.removeObserver {
            sendEvent("flySafeTipInformation", it)
        }
        flySafeVM.flyZoneInformation.removeObserver {
            sendEvent("flyZoneInformation", it!!.map { information -> information })
        }
        flySafeVM.serverFlyZoneLicenseInfo.removeObserver {
            sendEvent("serverFlyZoneLicenseInfo", it!!.map { info -> info })
        }
        flySafeVM.aircraftFlyZoneLicenseInfo.removeObserver {
            sendEvent("aircraftFlyZoneLicenseInfo", it!!.map { info -> info })
        }
        flySafeVM.importAndSyncState.removeObserver { state ->
            sendEvent("importAndSyncState", { state })
        }
        flySafeVM.dataBaseInfo.removeObserver {
            sendEvent("dataBaseInfo", it)
        }
        flySafeVM.dataUpgradeState.removeObserver {
            sendEvent("dataUpgradeState", it)
        }
    }


    @ReactMethod
    fun getAircraftLocation(promise: Promise) {
        // When aircraftLocation is null, nothing is added and the promise resolves with an empty
        // map.
        val location = flySafeVM.aircraftLocation
        val map = Arguments.createMap()
        location?.latitude?.let { map.putDouble("request", it) }
        location?.longitude?.let { map.putDouble("request", it) }
        promise.resolve(map ?: Arguments.createMap())
    }

    @ReactMethod
    fun getFlyZonesInSurroundingArea(  latitude: Double , longitude:Double  ) {
        // Latitude comes first, in the same order as the coordinate constructor.
        val saveLocation = LocationCoordinate2D(latitude,longitude)
        flySafeVM.getFlyZonesInSurroundingArea(saveLocation)
    }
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
        val info = infoMap as FlyZoneLicenseInfo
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
    // valueOf needs the exact enum constant name. Any other string, including a different case,
    // throws IllegalArgumentException before the view model is called.
    val mode = FlySafeDatabaseUpgradeMode.valueOf(upgradeMode)
    flySafeVM.setFlySafeDynamicDatabaseUpgradeMode(mode)
}
    /**
     * The event name is the key that JS DeviceEventEmitter listeners subscribe to, and params is
     * passed on unchanged.
     */
    private fun sendEvent(eventName: String, params: Any?) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
    }
}
