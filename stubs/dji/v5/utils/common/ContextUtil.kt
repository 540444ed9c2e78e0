// Stand-in for the DJI Mobile SDK v5 (dji.v5.utils.common.ContextUtil) for running on the JVM: the
// context is the one the application handed to Helper.install or SDKManager.init.
package dji.v5.utils.common

import android.content.Context

object ContextUtil {
    @Volatile
    internal var context: Context? = null

    @JvmStatic
    fun getContext(): Context =
        context ?: throw IllegalStateException("No context yet: call Helper.install or SDKManager.init first")
}
