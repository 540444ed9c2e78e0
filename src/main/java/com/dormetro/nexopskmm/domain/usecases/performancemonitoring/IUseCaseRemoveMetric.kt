package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

/**
 * # IUseCaseRemoveMetric
 *
 * Elimina una métrica personalizada de un trace.
 *
 * Unidad: puerto default Unit — orquestación de efecto secundario vía [IRepositoryPerformanceMonitoring].
 */
interface IUseCaseRemoveMetric {
    /** Remueve la métrica [metricName] del trace [traceName]. */
    operator fun invoke(traceName: String, metricName: String)
}
