/*
 * Declares trace and metric operations addressed by a section and a screen. Start and end bracket
 * a trace, and the metric methods change named values on it.
 */
package com.dormetro.nexopskmm.domain.interactors.performancemonitoring

interface IInteractorPerformanceMonitoring {

  fun startTrace(
    section: String,
    screen: String,
  )

  fun endTrace(
    section: String,
    screen: String,
  )

  fun incrementMetric(
    section: String,
    screen: String,
    metricName: String,
    size: Int,
  )

  fun setMetric(
    section: String,
    screen: String,
    metricName: String,
    value: String,
  )

  fun removeMetric(
    section: String,
    screen: String,
    metricName: String,
  )
}
