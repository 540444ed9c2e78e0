/*
 * Passes password operations for a device's access locker straight to the SDK's
 * AccessLockerManager singleton: verify, set, reset and modify. Each is keyed by
 * AccessLockerDeviceType and reports through the caller's callback. Nothing is stored or checked
 * here, and modifyPassword only unpacks the current and new password from ModifyPasswordBean, in
 * that order, as the manager's first two arguments.
 */
package com.zennolix.aircraft.models

import com.zennolix.aircraft.data.ModifyPasswordBean
import dji.sdk.keyvalue.value.flightcontroller.AccessLockerDeviceType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.accesslocker.AccessLockerManager

class SecurityCodeVM : DJIViewModel() {

    fun verifyPassword(password: String, deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback) =
        AccessLockerManager.getInstance().verifyPassword(password, deviceType, callback)

    fun setPassword(password: String, deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback) =
        AccessLockerManager.getInstance().setPassword(password, deviceType, callback)

    fun resetPassword(deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback) =
        AccessLockerManager.getInstance().resetPassword(deviceType, callback)

    fun modifyPassword(bean: ModifyPasswordBean, deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback) =
        AccessLockerManager.getInstance().modifyPassword(bean.currentPassword, bean.newPassword, deviceType, callback)
}
