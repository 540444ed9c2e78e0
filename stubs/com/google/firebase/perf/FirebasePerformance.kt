// Stand-in for Firebase Performance Monitoring: hands out traces and keeps the finished ones.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    val stoppedTraces = java.util.Collections.synchronizedList(mutableListOf<Trace>())

    fun newTrace(name: String) = Trace(name, this)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance() = instance
    }
}
