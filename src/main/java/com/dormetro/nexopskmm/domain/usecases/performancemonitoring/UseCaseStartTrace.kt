/*
 * Starts a performance trace by forwarding its name unchanged to the injected repository; this
 * class keeps no state of its own.
 */
package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryPerformanceMonitoring

/**
 * # UseCaseStartTrace
 *
 * @see IUseCaseStartTrace
 */
class UseCaseStartTrace(
    private val repo: IRepositoryPerformanceMonitoring
) : IUseCaseStartTrace {

    override fun invoke(traceName: String) {
        repo.startTrace(traceName)
    }
}
