/*
 * Forwards each message unchanged to the crash reporting repository's log call, with no filtering
 * or state.
 */
package com.dormetro.nexopskmm.domain.usecases.crashreporting

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting

class UseCaseLogMessage(
    private val repo: IRepositoryCrashReporting
) : IUseCaseLogMessage {

    override operator fun invoke(message: String) {
        repo.log(message)
    }
}
