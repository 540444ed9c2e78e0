/*
 * Forwards a user id unchanged to the crash reporting repository's setUserId, keeping no state of
 * its own.
 */
package com.dormetro.nexopskmm.domain.usecases.crashreporting

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting

class UseCaseIdentifyUser(
    private val repo: IRepositoryCrashReporting
) : IUseCaseIdentifyUser {

    override operator fun invoke(userId: String) {
        repo.setUserId(userId)
    }
}
