/*
 * Bridges a LookAtVM to JavaScript as a React Native module. init() creates the view model on the
 * main thread and subscribes two observers, which convert each value to a WritableMap and emit it
 * as a device event. The other bridge methods turn JS coordinates into SDK location objects and
 * pass them to the view model. lookAtVm is lateinit and is only assigned inside a posted block, so
 * that block must have run before any other method; otherwise Kotlin throws
 * UninitializedPropertyAccessException. destroy() only unsubscribes the observers and leaves the
 * view model in place.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.LookAtVM
import com.zennolix.aircraft.util.MapUtils
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.flightcontroller.LookAtInfo
import dji.sdk.keyvalue.value.flightcontroller.LookAtMode

class LookAtModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  private lateinit var lookAtVm: LookAtVM

  // Kept as fields so destroy() removes the same instances that init() registered.
  private val pointInfosObserver = Observer<List<*>?> { pinPointList ->
    val pinPointMap = MapUtils.objectToWritableMap(pinPointList)
    sendEvent("pointInfosUpdate", pinPointMap)
  }

  private val currentComponentIndexTypeObserver = Observer<ComponentIndexType?> { currentIndexType ->
    val currentIndexTypeMap = MapUtils.objectToWritableMap(currentIndexType)
    sendEvent("currentComponentIndexTypeUpdate", currentIndexTypeMap)
  }

  override fun getName(): String {
    return "LookAtModule"
  }

  @ReactMethod
  fun init() {
    // Posted to the main looper because LiveData observer registration must happen on the main
    // thread, and bridge calls arrive on another thread.
    Handler(Looper.getMainLooper()).post {
      lookAtVm = LookAtVM()
      lookAtVm.pointInfos.observeForever(pointInfosObserver)
      lookAtVm.currentComponentIndexType.observeForever(currentComponentIndexTypeObserver)
    }
  }

  @ReactMethod
  fun destroy() {
    Handler(Looper.getMainLooper()).post {
      lookAtVm.pointInfos.removeObserver(pointInfosObserver)
      lookAtVm.currentComponentIndexType.removeObserver(currentComponentIndexTypeObserver)
    }
  }

  @ReactMethod
  fun addNewPinPoint(longitude: Double, latitude: Double, altitude: Double) {
    // The constructor takes latitude first, while the JS signature passes longitude first, so the
    // arguments are reordered here.
    val location = LocationCoordinate3D(latitude, longitude, altitude)
    lookAtVm.addNewPinPoint(location)
  }

  @ReactMethod
  fun clearPointInfos() {
    lookAtVm.clearPointInfos()
  }

  @ReactMethod
  fun lookAt(longitude: Double, latitude: Double, altitude: Double, mode: String) {
    val location = LocationCoordinate3D()
    location.altitude = altitude
    location.latitude = latitude
    location.longitude = longitude

    val lookAtInfo = LookAtInfo()
    lookAtInfo.location = location
    // valueOf needs the exact name of an enum constant; any other string throws
    // IllegalArgumentException before lookAt is reached.
    lookAtInfo.mode = LookAtMode.valueOf(mode)

    lookAtVm.lookAt(lookAtInfo)
  }


  private fun sendEvent(eventName: String, params: com.facebook.react.bridge.WritableMap) {
    reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName, params)
  }
}
