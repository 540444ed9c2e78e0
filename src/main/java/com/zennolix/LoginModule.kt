/*
 * Bridges a login view model to React Native: account actions settle a JavaScript promise from the
 * SDK completion callback, and getters resolve current values. init subscribes to login-state
 * changes so that each change reaches JavaScript as a loginInfoUpdate event. The view model is
 * built together with the module, so the call methods here do not depend on init having run.
 */
package com.zennolix

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.models.LoginVM
import com.zennolix.aircraft.util.MapUtils

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.account.LoginInfo

class LoginModule internal constructor(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    private val loginVm = LoginVM()

    override fun getName(): String {
        return "LoginModule"
    }

    @ReactMethod
    fun init() {
        // Registration is posted to the main looper. The listener converts the possibly-null login
        // info to a map before emitting it.
        Handler(Looper.getMainLooper()).post({
            loginVm.addLoginStateChangeListener { loginInfo: LoginInfo? ->
                sendEvent("loginInfoUpdate", MapUtils.objectToWritableMap(loginInfo))
            }
        })
    }

    @ReactMethod
    fun loginAccount(promise: Promise) {
        // currentActivity may be null or not a FragmentActivity; in either case the safe cast
        // yields null, the promise is rejected with code Activity Error, and the method returns
        // before the view model is called.
        val activity: FragmentActivity = currentActivity as? FragmentActivity ?: run {
            promise.reject("Activity Error", "Current activity is not a FragmentActivity")
            return
        }

        // A failure rejects with the error's string form as the code and its description as the
        // message.
        loginVm.loginAccount(activity, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(null)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun logoutAccount(promise: Promise) {
        loginVm.logoutAccount(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(null)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun getLoginInfo(promise: Promise) {
        // Converted with MapUtils so the value has the same map shape that loginInfoUpdate events
        // carry.
        promise.resolve(MapUtils.objectToWritableMap(loginVm.loginInfo))
    }

    @ReactMethod
    fun userLogin(userName: String, password: String, verificationCode: String?, promise: Promise) {
        loginVm.userLogin(userName, password, verificationCode, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve(null)
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.description())
            }
        })
    }

    @ReactMethod
    fun getVerificationCodeImageURL(promise: Promise) {
        // Resolves the value read at call time.
        promise.resolve(loginVm.verificationCodeImageURL)
    }

    /**
     * Emits on the device event emitter. params is a nullable WritableMap, the only shape this
     * module sends.
     */
    private fun sendEvent(eventName: String, params: WritableMap?) {
        reactApplicationContext
            .getJSModule<DeviceEventManagerModule.RCTDeviceEventEmitter>(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
