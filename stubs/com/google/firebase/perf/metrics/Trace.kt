// Stand-in for a Firebase Performance trace: keeps its metrics and attributes, and its times.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.FirebasePerformance

class Trace(val name: String, private val owner: FirebasePerformance) {
    val metrics = java.util.concurrent.ConcurrentHashMap<String, Long>()
    val attributes = java.util.concurrent.ConcurrentHashMap<String, String>()
    var startedAt = 0L
        private set
    var stoppedAt = 0L
        private set

    fun start() {
        startedAt = System.nanoTime()
    }

    fun stop() {
        stoppedAt = System.nanoTime()
        owner.stoppedTraces.add(this)
        println("Performance: trace $name metrics=$metrics attributes=$attributes")
    }

    fun incrementMetric(metricName: String, incrementBy: Long) {
        metrics.merge(metricName, incrementBy, Long::plus)
    }

    /**
     * Here every attribute is kept; Firebase ignores a sixth attribute and any put after the trace
     * stops.
     */
    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun removeAttribute(attribute: String) {
        attributes.remove(attribute)
    }
}
