/*
 * Ends a performance trace by forwarding its name unchanged to the injected repository; nothing is
 * checked or stored here.
 */
package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryPerformanceMonitoring

/**
 * # UseCaseEndTrace
 *
 * @see IUseCaseEndTrace
 */
class UseCaseEndTrace(
    private val repo: IRepositoryPerformanceMonitoring
) : IUseCaseEndTrace {

    override fun invoke(traceName: String) {
        repo.endTrace(traceName)
    }
}
