package com.zennolix

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends the SDK's registration and product connection events to JS, each under its [Event] name.
 */
class ReactEventEmitter(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  enum class Event {
    REGISTRATION_SUCCESS,
    PRODUCT_CONNECTED,
    PRODUCT_DISCONNECTED,
  }

  override fun getName(): String {
    return "ReactEventEmitter"
  }

  fun sendEvent(event: Event, params: WritableMap?) {
    reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(event.name, params)
  }
}
