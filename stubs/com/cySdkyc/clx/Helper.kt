// Stand-in for the DJI Mobile SDK's helper (com.cySdkyc.clx.Helper), which loads the SDK's native
// libraries into the app: on the JVM it only keeps the application it was installed into.
package com.cySdkyc.clx

import android.app.Application

object Helper {
    var application: Application? = null
        private set

    @JvmStatic
    fun install(application: Application) {
        this.application = application
    }
}
