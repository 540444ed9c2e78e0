// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.ldm.LDMManager, Local Data Mode) for running on
// the JVM. Enabling LDM needs an LDM licence from DJI: the stand-in always refuses it, so LDM stays
// disabled.
package dji.v5.manager.ldm

import android.content.Context
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import dji.v5.common.ldm.LDMExemptModule

class LDMManager private constructor() {

    /** Always false: enabling is refused. */
    val isLDMEnabled: Boolean
        get() = false

    /** Always false: the LDM licence is never given. */
    val isLDMLicenseLoaded: Boolean
        get() = false

    fun enableLDM(context: Context, callback: CommonCallbacks.CompletionCallback, vararg exemptModules: LDMExemptModule) =
        callback.onFailure(StandInError(ErrorType.CORE, "LDM_LICENSE_REFUSED",
            "Local Data Mode needs an LDM licence from DJI; this stand-in refuses it"))

    /** LDM is never enabled, so disabling it always succeeds. */
    fun disableLDM(callback: CommonCallbacks.CompletionCallback) = callback.onSuccess()

    companion object {
        private val instance = LDMManager()

        @JvmStatic
        fun getInstance(): LDMManager = instance
    }
}
