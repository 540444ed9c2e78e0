// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.SDKManager) for running on the JVM. init
// reports its init events to the callback it is given. registerApp is DJI's licence check, made
// against DJI's servers: the stand-in always refuses it, so isRegistered stays false and no product
// ever connects.
package dji.v5.manager

import android.content.Context
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import dji.v5.common.register.DJISDKInitEvent
import dji.v5.common.register.PackageProductCategory
import dji.v5.manager.interfaces.SDKManagerCallback
import dji.v5.utils.common.ContextUtil

class SDKManager private constructor() {

    @Volatile
    private var callback: SDKManagerCallback? = null

    /** Always false: the stand-in refuses every registration. */
    val isRegistered: Boolean
        get() = false

    /** The stand-in is no debug build of the SDK. */
    val isDebug: Boolean
        get() = false

    /** The stand-in stands for the aircraft package of the SDK. */
    val productCategory: PackageProductCategory
        get() = PackageProductCategory.AIRCRAFT

    val sdkVersion: String
        get() = "5 (stand-in)"

    val buildVersion: String
        get() = "stand-in"

    fun init(context: Context, callback: SDKManagerCallback) {
        this.callback = callback
        ContextUtil.context = context.applicationContext ?: context
        callback.onInitProcess(DJISDKInitEvent.START_TO_INITIALIZE, 0)
        callback.onInitProcess(DJISDKInitEvent.INITIALIZE_COMPLETE, 100)
    }

    /** Refused, always: the registration failure goes to the callback given to init. */
    fun registerApp() {
        callback?.onRegisterFailure(
            StandInError(ErrorType.CORE, "REGISTRATION_REFUSED",
                "App registration is DJI's licence check on DJI's servers; this stand-in refuses it"))
    }

    companion object {
        private val instance = SDKManager()

        @JvmStatic
        fun getInstance(): SDKManager = instance
    }
}
