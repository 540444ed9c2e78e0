/*
 * Bridges a PerceptionVM to React Native. addPerceptionInfoListener starts the view model's
 * listener and attaches an observer that converts each PerceptionInfo through MapUtils and emits
 * it as "perceptionInfoChanged". Each setter turns its string arguments into SDK enums and calls
 * the view model with a CompletionCallback. The callback resolves the promise with true, or
 * rejects it with the SDK error code as text and the error's description. No method here detaches
 * the perception observer.
 */
package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.PerceptionVM
import com.zennolix.aircraft.util.MapUtils
import dji.v5.manager.aircraft.perception.data.PerceptionInfo

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType
import dji.v5.manager.aircraft.perception.data.PerceptionDirection

class PerceptionModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PerceptionModule"
    }
    private val perceptionVM = PerceptionVM()

    // Carries the perception info to JavaScript, as the RTK modules' observers do.
    private val perceptionInfoObserver = Observer<PerceptionInfo> { info ->
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("perceptionInfoChanged", MapUtils.objectToWritableMap(info))
    }

    @ReactMethod
    fun addPerceptionInfoListener() {
        perceptionVM.addPerceptionInfoListener()
        // The observer is the same field instance on every call. observeForever ignores an
        // observer that is already registered this way, so repeated calls leave one observer,
        // although the view model's listener setup runs again each time.
        Handler(Looper.getMainLooper()).post { perceptionVM.perceptionInfo.observeForever(perceptionInfoObserver) }
    }

    @ReactMethod
    fun setObstacleAvoidanceEnabled(isEnabled:Boolean,direction:String,promise: Promise) {
        // If direction is not an exact PerceptionDirection name, valueOf throws before the view
        // model is called. Neither callback then runs, and this code does not settle the promise.
        perceptionVM.setObstacleAvoidanceEnabled(isEnabled,
            PerceptionDirection.valueOf(direction) ,
            object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(true)
            }
            override fun onFailure(error: IDJIError) {
                // The error code is converted to a string because Promise.reject takes a string
                // code. The description is passed as the message.
                promise.reject(error.errorCode().toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun setRadarObstacleAvoidanceEnabled(isEnabled:Boolean,direction:String,promise: Promise) {
        // This follows the same pattern as the vision toggle, but it is sent through the view
        // model's radar variant.
        perceptionVM.setRadarObstacleAvoidanceEnabled(isEnabled,
            PerceptionDirection.valueOf(direction) ,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    promise.resolve(true)
                }

                override fun onFailure(error: IDJIError) {
                    promise.reject(error.errorCode().toString(), error.description())
                }
            })
    }

    @ReactMethod
    fun setObstacleAvoidanceType(type:String,promise: Promise) {
        // An unmatched type string throws in valueOf, so the promise is left unsettled by this
        // code.
        perceptionVM.setObstacleAvoidanceType(ObstacleAvoidanceType.valueOf(type),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    promise.resolve(true)
                }
                override fun onFailure(error: IDJIError) {
                    promise.reject(error.errorCode().toString(), error.description())
                }
            })
    }

    @ReactMethod
    fun setObstacleAvoidanceWarningDistance(distance:Double,direction:String,promise: Promise) {
        // The distance is passed through unchanged, with no range check here. Any limit is
        // enforced by the view model or the SDK, and a refusal arrives through onFailure.
        perceptionVM.setObstacleAvoidanceWarningDistance(distance,
            PerceptionDirection.valueOf(direction),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    promise.resolve(true)
                }
                override fun onFailure(error: IDJIError) {
                    promise.reject(error.errorCode().toString(), error.description())
                }
            })
    }

    @ReactMethod
    fun setObstacleAvoidanceBrakingDistance(distance:Double,direction:String,promise: Promise) {
        // This mirrors the warning distance setter, with the same direction parsing and the same
        // promise handling.
        perceptionVM.setObstacleAvoidanceBrakingDistance(distance,
            PerceptionDirection.valueOf(direction),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    promise.resolve(true)
                }
                override fun onFailure(error: IDJIError) {
                    promise.reject(error.errorCode().toString(), error.description())
                }
            })
    }

    @ReactMethod
    fun setVisionPositioningEnabled(isEnabled:Boolean,promise: Promise) {
        // This setter takes no direction and has no enum to parse, so it cannot throw before
        // reaching the view model.
        perceptionVM.setVisionPositioningEnabled(isEnabled,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    promise.resolve(true)
                }
                override fun onFailure(error: IDJIError) {
                    promise.reject(error.errorCode().toString(), error.description())
                }
            })
    }

    @ReactMethod
    fun setPrecisionLandingEnabled(isEnabled:Boolean,promise: Promise) {
        // Like the vision positioning toggle, the only argument is the flag, and the outcome comes
        // back solely through the callback.
        perceptionVM.setPrecisionLandingEnabled(isEnabled,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    promise.resolve(true)
                }
                override fun onFailure(error: IDJIError) {
                    promise.reject(error.errorCode().toString(), error.description())
                }
            })
    }
}
