// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.account.LoginInfo, the DJI account's login
// state) for running on the JVM: a plain holder of what it is given.
package dji.v5.manager.account

data class LoginInfo(
    val loginState: LoginState = LoginState.NOT_LOGGED_IN,
    val account: String? = null,
)

enum class LoginState {
    LOGGED_IN,
    TOKEN_OUT_OF_DATE,
    NOT_LOGGED_IN,
}
