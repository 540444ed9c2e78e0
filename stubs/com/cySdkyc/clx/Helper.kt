// Stand-in for the DJI Mobile SDK v5 (com.cySdkyc.clx.Helper, which loads the SDK's native
// libraries into the application) for running on the JVM: there is nothing native to load, so the
// application only becomes the SDK's context (ContextUtil.getContext()).
package com.cySdkyc.clx

import android.app.Application
import dji.v5.utils.common.ContextUtil

object Helper {
    @JvmStatic
    fun install(application: Application) {
        ContextUtil.context = application
    }
}
