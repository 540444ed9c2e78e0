/*
 * Passes login, logout and login-state calls straight to UserAccountManager, fetching its instance
 * on each call; no state is kept here.
 */
package com.zennolix.aircraft.models

import androidx.fragment.app.FragmentActivity
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.account.LoginInfo
import dji.v5.manager.account.UserAccountManager

class LoginVM : DJIViewModel() {

    val loginInfo: LoginInfo?
        get() = UserAccountManager.getInstance().loginInfo

    val verificationCodeImageURL: String?
        get() = UserAccountManager.getInstance().verificationCodeImageURL

    /**
     * This class keeps no reference to the listener and has no matching remove call.
     */
    fun addLoginStateChangeListener(listener: UserAccountManager.LoginStateChangeListener) {
        UserAccountManager.getInstance().addLoginStateChangeListener(listener)
    }

    fun loginAccount(activity: FragmentActivity, callback: CommonCallbacks.CompletionCallback) {
        UserAccountManager.getInstance().logInto(activity, callback)
    }

    fun logoutAccount(callback: CommonCallbacks.CompletionCallback) {
        UserAccountManager.getInstance().logout(callback)
    }

    /**
     * verificationCode is nullable and passed on as given. The outcome arrives only through
     * [callback].
     */
    fun userLogin(userName: String, password: String, verificationCode: String?, callback: CommonCallbacks.CompletionCallback) {
        UserAccountManager.getInstance().login(userName, password, verificationCode, callback)
    }
}
