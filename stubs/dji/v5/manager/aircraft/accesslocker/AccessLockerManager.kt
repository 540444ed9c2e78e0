// Stand-in for the DJI Mobile SDK v5 (the access locker, the aircraft's security code) for running on
// the JVM: the aircraft holds one password per device type, none at first. A password is set when none
// is held, verified and modified against the one held, and reset to none.
package dji.v5.manager.aircraft.accesslocker

import dji.sdk.keyvalue.value.flightcontroller.AccessLockerDeviceType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import java.util.concurrent.ConcurrentHashMap

class AccessLockerManager private constructor() {

    private val passwords = ConcurrentHashMap<AccessLockerDeviceType, String>()

    fun setPassword(password: String, deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback) {
        if (passwords.putIfAbsent(deviceType, password) != null) return callback.onFailure(error("PASSWORD_ALREADY_SET", "$deviceType already has a password"))
        callback.onSuccess()
    }

    fun verifyPassword(password: String, deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback) =
        check(password, deviceType, callback) { callback.onSuccess() }

    fun modifyPassword(oldPassword: String, newPassword: String, deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback) =
        check(oldPassword, deviceType, callback) {
            passwords[deviceType] = newPassword
            callback.onSuccess()
        }

    fun resetPassword(deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback) {
        passwords.remove(deviceType)
        callback.onSuccess()
    }

    private fun check(password: String, deviceType: AccessLockerDeviceType, callback: CommonCallbacks.CompletionCallback, then: () -> Unit) {
        val held = passwords[deviceType] ?: return callback.onFailure(error("NO_PASSWORD", "$deviceType has no password set"))
        if (held != password) return callback.onFailure(error("WRONG_PASSWORD", "The password is wrong"))
        then()
    }

    private fun error(code: String, description: String) = StandInError(ErrorType.COMMON, code, description)

    companion object {
        private val instance = AccessLockerManager()

        @JvmStatic
        fun getInstance(): AccessLockerManager = instance
    }
}
