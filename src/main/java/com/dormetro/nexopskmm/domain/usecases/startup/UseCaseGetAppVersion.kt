/*
 * Returns the app version by reading appVersion from the injected Platform on each call.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

import com.dormetro.nexopskmm.Platform

class UseCaseGetAppVersion(
    private val platform: Platform
) : IUseCaseGetAppVersion {
    override operator fun invoke(): String = platform.appVersion
}
