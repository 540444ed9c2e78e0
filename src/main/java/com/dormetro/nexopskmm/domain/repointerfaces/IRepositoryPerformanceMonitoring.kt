/*
 * Declares non-suspending trace calls, where metric calls name their trace through the first
 * parameter.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

interface IRepositoryPerformanceMonitoring {
    fun startTrace(name: String)
    fun setMetric(name: String, metricName: String, value: String)
    fun incrementMetric(name: String, metricName: String, size: Int)
    fun removeMetric(name: String, metricName: String)
    fun endTrace(name: String)
}
