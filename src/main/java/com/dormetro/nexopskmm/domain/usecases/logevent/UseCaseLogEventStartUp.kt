/*
 * Forwards the start-up context, unchanged and possibly null, to the tracking repository's
 * start-up hook.
 */
package com.dormetro.nexopskmm.domain.usecases.logevent

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

class UseCaseLogEventStartUp(
    val repo: IRepositoryTrackingEvents,
) : IUseCaseLogEventStartUp {

    override fun invoke(startUpContext: Any?) {
        repo.startUpContext(startUpContext)
    }
}
