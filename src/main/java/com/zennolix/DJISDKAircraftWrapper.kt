/*
 * Bridges aircraft queries and the takeoff and landing commands to React Native. Queries read the
 * SDK's current key values through KeyManager synchronously and settle the promise within the same
 * call. Takeoff and landing go through BasicAircraftControlVM and settle the promise later,
 * through a callback built by settle.
 */
package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import com.zennolix.aircraft.models.BasicAircraftControlVM

import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.manager.KeyManager

class DJISDKAircraftWrapper(
  reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

  private val basicAircraftControlVM = BasicAircraftControlVM()

  override fun getName(): String {
    return "DJISDKAircraftWrapper"
  }

  @ReactMethod
  fun getModel(promise: Promise) {
    try {
      // Each call reads the value the aircraft last reported (null before any). Any exception
      // rejects the promise, using its text as the code and its message as the message.
      promise.resolve(KeyManager.getInstance().getValue(ProductKey.KeyProductType.create())?.name)
      } catch (t: Exception) {
      promise.reject(t.toString(), t.message)
    }
  }

  @ReactMethod
  fun isDroneConnected(promise: Promise) {
      try {
          // Resolves false rather than null when no connection state has been reported.
          promise.resolve(KeyManager.getInstance().getValue(ProductKey.KeyConnection.create()) ?: false)
      } catch (t: Exception) {
          promise.reject(t.toString(), t.message)
      }
  }

  @ReactMethod
  fun getSerialNumber(promise: Promise) {
    try {
      // Resolves null when no serial number is known; an exception rejects the same way as in
      // getModel.
      promise.resolve(KeyManager.getInstance().getValue(ProductKey.KeySerialNumber.create()))
    } catch (t: Exception) {
      promise.reject(t.toString(), t.message)
    }
  }

  @ReactMethod
  fun startTakeOff(promise: Promise) {
      basicAircraftControlVM.startTakeOff(settle(promise))
  }
  @ReactMethod
  fun startLanding(promise: Promise) {
      basicAircraftControlVM.startLanding(settle(promise))
  }

  /**
   * Builds a fresh callback for each call: success resolves true, and failure rejects with the SDK
   * error code and description.
   */
  private fun settle(promise: Promise) = object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
      override fun onSuccess(t: EmptyMsg) = promise.resolve(true)
      override fun onFailure(error: IDJIError) = promise.reject(error.errorCode(), error.description())
  }
}
