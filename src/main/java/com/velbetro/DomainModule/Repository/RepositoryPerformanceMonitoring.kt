/*
 * Keeps Firebase Performance traces running between calls, stored by name in a ConcurrentHashMap.
 * startTrace, endTrace and the metric calls only need to share that name. Metrics and attributes
 * change only while a trace is running; calls for any other name do nothing.
 */
package com.velbetro.DomainModule.Repository

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryPerformanceMonitoring
import java.util.concurrent.ConcurrentHashMap

class RepositoryPerformanceMonitoring : IRepositoryPerformanceMonitoring {

    private val traces = ConcurrentHashMap<String, Trace>()
    private var performanceMonitoring: FirebasePerformance = FirebasePerformance.getInstance()

    override fun startTrace(name: String) {
        // Prevent starting the same trace twice
        if (traces.containsKey(name)) return

        val trace = performanceMonitoring.newTrace(name)
        trace.start()
        traces[name] = trace
    }

    override fun endTrace(name: String) {
        traces[name]?.let {
            it.stop()
            // Removing the entry lets startTrace start the same name again as a new trace.
            traces.remove(name)
        }
    }

    override fun incrementMetric(name: String, metricName: String, size: Int) {
        // The Int count is widened to Long, as Trace.incrementMetric expects.
        traces[name]?.incrementMetric(metricName, size.toLong())
    }

    /**
     * This sets a string attribute on the trace, not a numeric metric.
     */
    override fun setMetric(name: String, metricName: String, value: String) {
        traces[name]?.putAttribute(metricName, value)
    }

    override fun removeMetric(name: String, metricName: String) {
        traces[name]?.removeAttribute(metricName)
    }
}
