// Stand-in for the DJI Mobile SDK v5 (com.cySdkyc.clx.Helper, which loads the SDK's native
// libraries into the application) for running on the JVM: there is nothing native to load, so it
// records the application, which also serves as the SDK's context (ContextUtil.getContext()).
package com.cySdkyc.clx

import android.app.Application
import dji.v5.utils.common.ContextUtil

object Helper {
    /** The application given to the last install, or null before any. */
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun install(application: Application) {
        this.application = application
        ContextUtil.context = application
    }
}
