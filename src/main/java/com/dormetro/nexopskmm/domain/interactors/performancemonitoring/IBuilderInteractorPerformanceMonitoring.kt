/*
 * Declares the chainable builder for the performance monitoring interactor. Each add method takes
 * a repository and returns a builder for further chaining, and build produces the interactor from
 * whatever was added.
 */
package com.dormetro.nexopskmm.domain.interactors.performancemonitoring

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryPerformanceMonitoring

/**
 * Several add methods may share one repository instance, since each takes its own parameter.
 */
interface IBuilderInteractorPerformanceMonitoring {

  fun addStartTrace(repo: IRepositoryPerformanceMonitoring): IBuilderInteractorPerformanceMonitoring
  fun addEndTrace(repo: IRepositoryPerformanceMonitoring): IBuilderInteractorPerformanceMonitoring
  fun addIncrementMetric(repo: IRepositoryPerformanceMonitoring): IBuilderInteractorPerformanceMonitoring
  fun addSetMetric(repo: IRepositoryPerformanceMonitoring): IBuilderInteractorPerformanceMonitoring
  fun addRemoveMetric(repo: IRepositoryPerformanceMonitoring): IBuilderInteractorPerformanceMonitoring

  /**
   * It can be called without any add calls, which gives an interactor whose operations all do
   * nothing.
   */
  fun build(): IInteractorPerformanceMonitoring
}
