/*
 * Removes a named metric from a named trace by forwarding both names unchanged to the repository,
 * adding no checks of its own.
 */
package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryPerformanceMonitoring

/**
 * # UseCaseRemoveMetric
 *
 * @see IUseCaseRemoveMetric
 */
class UseCaseRemoveMetric(
    private val repo: IRepositoryPerformanceMonitoring
) : IUseCaseRemoveMetric {

    override fun invoke(traceName: String, metricName: String) {
        repo.removeMetric(traceName, metricName)
    }
}
