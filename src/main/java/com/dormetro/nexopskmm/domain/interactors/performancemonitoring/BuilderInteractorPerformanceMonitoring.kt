/*
 * Builds a performance monitoring interactor by wiring up to five trace and metric use cases, one
 * at a time, to a repository. Each add method wraps the given repository in a new use case, stores
 * it in its own nullable field and returns the same builder, so calls can be chained in any order.
 * Calling an add method twice keeps only the last use case. Any step never added stays null, and
 * the built interactor then skips that operation. build may be called at any time and more than
 * once, and each call makes a new interactor from the current fields.
 */
package com.dormetro.nexopskmm.domain.interactors.performancemonitoring

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryPerformanceMonitoring
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseEndTrace
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseIncrementMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseRemoveMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseSetMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.IUseCaseStartTrace
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.UseCaseEndTrace
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.UseCaseIncrementMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.UseCaseRemoveMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.UseCaseSetMetric
import com.dormetro.nexopskmm.domain.usecases.performancemonitoring.UseCaseStartTrace

class BuilderInteractorPerformanceMonitoring : IBuilderInteractorPerformanceMonitoring {

  /**
   * Each field stays null until its add method runs, and a null value reaches the interactor
   * unchanged.
   */
  private var startTraceUseCase: IUseCaseStartTrace? = null
  private var endTraceUseCase: IUseCaseEndTrace? = null
  private var incrementMetricUseCase: IUseCaseIncrementMetric? = null
  private var setMetricUseCase: IUseCaseSetMetric? = null
  private var removeMetricUseCase: IUseCaseRemoveMetric? = null

  /**
   * Returns the concrete builder type, which is narrower than the interface's return type, so
   * chained calls keep access to this class.
   */
  override fun addStartTrace(repo: IRepositoryPerformanceMonitoring): BuilderInteractorPerformanceMonitoring {
    startTraceUseCase = UseCaseStartTrace(repo)
    return this
  }

  override fun addEndTrace(repo: IRepositoryPerformanceMonitoring): BuilderInteractorPerformanceMonitoring {
    endTraceUseCase = UseCaseEndTrace(repo)
    return this
  }

  override fun addIncrementMetric(repo: IRepositoryPerformanceMonitoring): BuilderInteractorPerformanceMonitoring {
    incrementMetricUseCase = UseCaseIncrementMetric(repo)
    return this
  }

  override fun addSetMetric(repo: IRepositoryPerformanceMonitoring): BuilderInteractorPerformanceMonitoring {
    setMetricUseCase = UseCaseSetMetric(repo)
    return this
  }

  override fun addRemoveMetric(repo: IRepositoryPerformanceMonitoring): BuilderInteractorPerformanceMonitoring {
    removeMetricUseCase = UseCaseRemoveMetric(repo)
    return this
  }

  /**
   * Passes the fields in the order the interactor's constructor expects: start, end, increment,
   * set, remove.
   */
  override fun build(): IInteractorPerformanceMonitoring =
    InteractorPerformanceMonitoring(
      startTraceUseCase,
      endTraceUseCase,
      incrementMetricUseCase,
      setMetricUseCase,
      removeMetricUseCase
    )
}
