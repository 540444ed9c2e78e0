/*
 * Exposes the cached device identification string as userAgent.
 */
package com.dormetro.nexopskmm.api.shared

val userAgent: String
    get() = SourceDeviceInfoProvider.build()
