/*
 * Thin wrapper over LDMManager and SDKManager calls that holds no state.
 */
package com.zennolix.aircraft.models

import android.content.Context
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.ldm.LDMExemptModule
import dji.v5.manager.SDKManager
import dji.v5.manager.ldm.LDMManager

class MSDKCommonOperateVm : DJIViewModel() {

    /**
     * The exempt modules are spread into the SDK's own vararg; passing none is allowed.
     */
    fun enableLDM(context: Context, callback: CommonCallbacks.CompletionCallback, vararg ldmExemptModules: LDMExemptModule) {
        LDMManager.getInstance().enableLDM(context, callback, *ldmExemptModules)
    }

    fun disableLDM(callback: CommonCallbacks.CompletionCallback) {
        LDMManager.getInstance().disableLDM(callback)
    }

    /** The outcome goes to the callback given to SDKManager.init. */
    fun registerApp() {
        SDKManager.getInstance().registerApp()
    }
}
