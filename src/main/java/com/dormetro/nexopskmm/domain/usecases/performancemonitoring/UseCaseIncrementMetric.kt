/*
 * Increments a named counter within a named trace by forwarding the trace name, counter name and
 * integer amount unchanged to the repository, with no validation here.
 */
package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryPerformanceMonitoring

/**
 * # UseCaseIncrementMetric
 *
 * @see IUseCaseIncrementMetric
 */
class UseCaseIncrementMetric(
    private val repo: IRepositoryPerformanceMonitoring
) : IUseCaseIncrementMetric {

    override fun invoke(traceName: String, metricName: String, size: Int) {
        repo.incrementMetric(traceName, metricName, size)
    }
}
