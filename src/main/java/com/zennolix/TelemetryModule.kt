/*
 * A React Native module registered as TelemetryModule; it declares no methods that JavaScript can
 * call.
 */
package com.zennolix

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class TelemetryModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "TelemetryModule"
    }
}
