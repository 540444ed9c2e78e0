/*
 * Sets a named metric of a named trace to a text value by forwarding all three arguments unchanged
 * to the repository.
 */
package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryPerformanceMonitoring

/**
 * # UseCaseSetMetric
 *
 * @see IUseCaseSetMetric
 */
class UseCaseSetMetric(
    private val repo: IRepositoryPerformanceMonitoring
) : IUseCaseSetMetric {

    override fun invoke(traceName: String, metricName: String, value: String) {
        repo.setMetric(traceName, metricName, value)
    }
}
