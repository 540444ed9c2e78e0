/*
 * Builds, once per process, an identification string of the form
 * android/model/package/versionName-versionCode/release from the application context and the
 * package manager.
 */
package com.dormetro.nexopskmm.api.shared

import android.os.Build
import com.dormetro.nexopskmm.AppContext

class SourceDeviceInfoProvider {

    companion object : Builder<String> {
        /**
         * Computed on the first build call and cached after that.
         */
        private val instance by lazy {
            val releaseVer = Build.VERSION.RELEASE
            val ctx = AppContext.get()
            val info = if (ctx != null) {
                try {
                    val pm = ctx.packageManager
                    val pi = pm.getPackageInfo(ctx.packageName, 0)
                    @Suppress("DEPRECATION")
                    val vCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        pi.longVersionCode.toString() else pi.versionCode.toString()
                    arrayOf(ctx.packageName, pi.versionName ?: "unknown", vCode)
                } catch (_: Exception) {
                    // Package name is still known even when its info cannot be read
                    arrayOf(ctx.packageName, "unknown", "unknown")
                }
            } else {
                // Without a context every app part is unknown, giving
                // android/<model>/unknown/unknown-unknown/<release>.
                arrayOf("unknown", "unknown", "unknown")
            }

            "android/${Build.MODEL}/${info[0]}/${info[1]}-${info[2]}/$releaseVer"
        }

        override fun build(): String {
            return this.instance
        }

    }

}
