package com.zennolix

import android.app.Application

import com.cySdkyc.clx.Helper

/**
 * Keeps the host Application so the helper can be installed against it.
 */
class DJIApplication(mainApplication: Application) {

    val mainApplicationContext: Application = mainApplication

    // Installs the SDK helper into the application
    fun onHelperInit() {
        Helper.install(mainApplicationContext)
    }
}
