/*
 * Forwards performance tracing calls from React Native to an interactor backed by
 * RepositoryPerformanceMonitoring. configure builds one repository instance, registers it for all
 * five operations and keeps the built interactor in a field. The trace and metric methods pass
 * their section, screen and metric arguments straight through to that interactor. None of them
 * takes a promise, so JavaScript gets no result or error back, and a call made before configure
 * does nothing.
 */
package com.velbetro.DomainModule.Interactor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.velbetro.DomainModule.Repository.RepositoryPerformanceMonitoring
import com.dormetro.nexopskmm.domain.interactors.performancemonitoring.BuilderInteractorPerformanceMonitoring
import com.dormetro.nexopskmm.domain.interactors.performancemonitoring.IInteractorPerformanceMonitoring

class InteractorPerformanceMonitoring(
  reactContext: ReactApplicationContext
): ReactContextBaseJavaModule(reactContext) {

  /**
   * Null until configure runs, and replaced by each later configure call.
   */
  private var performanceInteractor: IInteractorPerformanceMonitoring? = null

  override fun getName(): String {
    return "InteractorPerformanceMonitoring"
  }

  @ReactMethod
  fun configure(promise: Promise) {
    // A single instance serves start, end, increment, set and remove, so whatever it records for a
    // section and screen is seen by all five operations.
    val repoPerformance = RepositoryPerformanceMonitoring()

    this.performanceInteractor = BuilderInteractorPerformanceMonitoring()
      .addStartTrace(repoPerformance)
      .addEndTrace(repoPerformance)
      .addIncrementMetric(repoPerformance)
      .addSetMetric(repoPerformance)
      .addRemoveMetric(repoPerformance)
      .build()

    promise.resolve(null)
  }

  @ReactMethod
  fun startTrace(section: String, screen: String) {
    // Runs directly on the calling bridge thread, with no coroutine, and the ?. makes it a no-op
    // until configure has run.
    this.performanceInteractor?.startTrace(section, screen)
  }

  @ReactMethod
  fun endTrace(section: String, screen: String) {
    this.performanceInteractor?.endTrace(section, screen)
  }

  @ReactMethod
  fun incrementMetric(section: String, screen: String, metricName: String, size: Int) {
    this.performanceInteractor?.incrementMetric(section, screen, metricName, size)
  }

  @ReactMethod
  fun setMetric(section: String, screen: String, metricName: String, value: String) {
    this.performanceInteractor?.setMetric(section, screen, metricName, value)
  }

  @ReactMethod
  fun removeMetric(section: String, screen: String, metricName: String) {
    this.performanceInteractor?.removeMetric(section, screen, metricName)
  }
}
