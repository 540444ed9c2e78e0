/*
 * Exposes password verify, set, reset and modify operations for an access-locker device to React
 * Native. Each method forwards to one shared SecurityCodeVM and settles its promise from the SDK
 * completion callback. The target device is selected by passing an AccessLockerDeviceType constant
 * name as the string index. On success the promise resolves with a fixed message. On failure it
 * rejects with the error's toString() as the code and its description as the message.
 */
package com.zennolix

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zennolix.aircraft.data.ModifyPasswordBean
import com.zennolix.aircraft.models.SecurityCodeVM

import dji.sdk.keyvalue.value.flightcontroller.AccessLockerDeviceType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class SecurityCodeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * Created once per module instance and reused by all four methods.
     */
    private val securityCodeVM = SecurityCodeVM()
    override fun getName(): String {
        return "SecurityCodeModule" // Name for accessing the module in JavaScript
    }


    @ReactMethod
    fun verifyPassword(password: String, index: String, promise: Promise) {
        // valueOf needs the exact constant name. For example, a name that is not one of the enum's
        // constants throws before securityCodeVM is reached, so no callback is set up for that
        // call.
        val deviceType = AccessLockerDeviceType.valueOf(index)
        securityCodeVM.verifyPassword(
            password,
            deviceType,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    promise.resolve("Password verified successfully")
                }

                override fun onFailure(error: IDJIError) {
                    // The rejection code here is the whole error's toString(), whereas
                    // RTKStationModule uses errorCode(); JS code matching on codes must account
                    // for both.
                    promise.reject(error.toString(), error.description())
                }

            })
    }


    @ReactMethod
    fun setPassword(password: String, index: String, promise: Promise) {
        val deviceType = AccessLockerDeviceType.valueOf(index)
        securityCodeVM.setPassword(password, deviceType, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Password set successfully")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.description())
            }

        })
    }

    @ReactMethod
    fun resetPassword(index: String, promise: Promise) {
        // Reset needs only the device type and no password.
        val deviceType = AccessLockerDeviceType.valueOf(index)
        securityCodeVM.resetPassword(deviceType, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Password reset successfully")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.description())
            }

        })
    }

    @ReactMethod
    fun modifyPassword(currentPassword: String, newPassword: String, index: String, promise: Promise) {
        val deviceType = AccessLockerDeviceType.valueOf(index)
        // The current and new passwords are wrapped into ModifyPasswordBean in that order;
        // swapping them would send the new password as the current one.
        securityCodeVM.modifyPassword(ModifyPasswordBean(currentPassword, newPassword), deviceType, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                promise.resolve("Password modified successfully")
            }

            override fun onFailure(error: IDJIError) {
                promise.reject(error.toString(), error.description())
            }

        })
    }


}
