package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.manager.aircraft.payload.data.PayloadBasicInfo

/**
 * Bridge module exposing basic aircraft info and flight actions to JS.
 */
class DJISDKAircraftWrapper(
  reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "DJISDKAircraftWrapper"
  }

  @ReactMethod
  fun getModel(promise: Promise) {
    try {
      // Each call reads from a newly constructed PayloadBasicInfo. Any exception rejects the
      // promise, using its text as the code and its message as the message.
      promise.resolve(PayloadBasicInfo().payloadProductName)
      } catch (t: Exception) {
      promise.reject(t.toString(), t.message)
    }
  }

  @ReactMethod
  fun isDroneConnected(promise: Promise) {
      try {
          promise.resolve(PayloadBasicInfo().isConnected)
      } catch (t: Exception) {
          promise.reject(t.toString(), t.message)
      }
  }

  @ReactMethod
  fun getSerialNumber(promise: Promise) {
    try {
      promise.resolve(PayloadBasicInfo().serialNumber)
    } catch (t: Exception) {
      promise.reject(t.toString(), t.message)
    }
  }

  @ReactMethod
  fun startTakeOff(callback: CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>) {
      // The action runs asynchronously. Its result or error is forwarded unchanged to the caller's
      // callback.
      FlightControllerKey.KeyStartTakeoff.create()
          .action({
              callback.onSuccess(it)
          }, {
              callback.onFailure(it)
          })

  }
  @ReactMethod
  fun startLanding(callback: CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>) {
      // Same forwarding as startTakeOff, but for auto-landing.
      FlightControllerKey.KeyStartAutoLanding.create()
          .action({
              callback.onSuccess(it)
          }, {
              callback.onFailure(it)
          })
  }
}
