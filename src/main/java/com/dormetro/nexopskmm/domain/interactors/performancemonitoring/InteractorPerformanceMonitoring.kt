/*
 * Joins each section and screen pair into one trace name and forwards the call to the matching use
 * case. Every method goes through formatTraceName, so startTrace, endTrace and the metric calls
 * address the same trace only when they use the same pair. A use case that was not supplied turns
 * its method into a silent no-op, with no error and no return value. The interactor keeps no state
 * of its own beyond the use cases it was given, so calls need no particular order here.
 */
package com.dormetro.nexopskmm.domain.interactors.performancemonitoring

import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseEndTrace
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseIncrementMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseRemoveMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseSetMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseStartTrace

class InteractorPerformanceMonitoring(
  private val startTraceUseCase: IUseCaseStartTrace?,
  private val endTraceUseCase: IUseCaseEndTrace?,
  private val incrementMetricUseCase: IUseCaseIncrementMetric?,
  private val setMetricUseCase: IUseCaseSetMetric?,
  private val removeMetricUseCase: IUseCaseRemoveMetric?
) : IInteractorPerformanceMonitoring {

  override fun startTrace(section: String, screen: String) {
    startTraceUseCase?.invoke(formatTraceName(section, screen))
  }

  override fun endTrace(section: String, screen: String) {
    endTraceUseCase?.invoke(formatTraceName(section, screen))
  }

  override fun incrementMetric(
    section: String,
    screen: String,
    metricName: String,
    size: Int,
  ) {
    // size is passed through as given, with no check on its sign or its range.
    incrementMetricUseCase?.invoke(formatTraceName(section, screen), metricName, size)
  }

  override fun setMetric(section: String, screen: String, metricName: String, value: String) {
    setMetricUseCase?.invoke(formatTraceName(section, screen), metricName, value)
  }

  override fun removeMetric(section: String, screen: String, metricName: String) {
    removeMetricUseCase?.invoke(formatTraceName(section, screen), metricName)
  }

  /**
   * Joins with an underscore, so section "home" and screen "list" give "home_list". Underscores
   * already inside the parts are kept, so "a_b" with "c" and "a" with "b_c" both give "a_b_c".
   */
  private fun formatTraceName(section: String, screen: String) = "${section}_$screen"
}
