// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.account.UserAccountManager, the DJI account)
// for running on the JVM. There is no DJI server here: a login with a user name and a password
// logs in as that user (no password is checked, and no licence comes with it); the interactive
// login needs DJI's login page, which the stand-in lacks, so it is refused. Each change of the
// login state is told to the listeners.
package dji.v5.manager.account

import android.content.Context
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import java.util.concurrent.CopyOnWriteArrayList

class UserAccountManager private constructor() {

    fun interface LoginStateChangeListener {
        fun onLoginStateChanged(loginInfo: LoginInfo?)
    }

    @Volatile
    var loginInfo: LoginInfo = LoginInfo()
        private set

    /** DJI's servers give this image; there are none here. */
    val verificationCodeImageURL: String?
        get() = null

    private val listeners = CopyOnWriteArrayList<LoginStateChangeListener>()

    fun addLoginStateChangeListener(listener: LoginStateChangeListener) {
        listeners.add(listener)
    }

    fun logInto(context: Context, callback: CommonCallbacks.CompletionCallback) =
        callback.onFailure(StandInError(ErrorType.COMMON, "LOGIN_PAGE_UNAVAILABLE",
            "The interactive login is DJI's login page; this stand-in has none"))

    fun login(userName: String, password: String, verificationCode: String?, callback: CommonCallbacks.CompletionCallback) {
        if (userName.isBlank() || password.isBlank()) {
            return callback.onFailure(StandInError(ErrorType.COMMON, "INVALID_PARAM", "User name and password are needed"))
        }
        update(LoginInfo(LoginState.LOGGED_IN, userName))
        callback.onSuccess()
    }

    fun logout(callback: CommonCallbacks.CompletionCallback) {
        update(LoginInfo(LoginState.NOT_LOGGED_IN))
        callback.onSuccess()
    }

    private fun update(info: LoginInfo) {
        loginInfo = info
        listeners.forEach { it.onLoginStateChanged(info) }
    }

    companion object {
        private val instance = UserAccountManager()

        @JvmStatic
        fun getInstance(): UserAccountManager = instance
    }
}
