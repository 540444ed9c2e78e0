/*
 * Reports the platform type and app version; getPlatform builds a new object on each call, so the
 * version is read again each time.
 */
package com.dormetro.nexopskmm

enum class PlatformType { ANDROID, IOS }

interface Platform {
    val type: PlatformType
    val appVersion: String
}

/**
 * The running platform; appVersion is the installed package's versionName.
 */
fun getPlatform(): Platform = object : Platform {
    override val type = PlatformType.ANDROID
    // A missing context, a failing package lookup or a null versionName all give "0.0.0".
    override val appVersion: String = AppContext.get()?.let { ctx ->
        try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
        } catch (_: Exception) {
            null
        }
    } ?: "0.0.0"
}
