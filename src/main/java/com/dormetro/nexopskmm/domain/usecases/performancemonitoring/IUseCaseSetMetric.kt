package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

/**
 * # IUseCaseSetMetric
 *
 * Establece el valor de una métrica personalizada en el trace dado.
 *
 * Unidad: puerto default Unit — orquestación de efecto secundario vía [IRepositoryPerformanceMonitoring].
 */
interface IUseCaseSetMetric {
    /**
     * Establece la métrica [metricName] con valor [value] en el trace [traceName].
     *
     * @param value Valor de la métrica.
     */
    operator fun invoke(traceName: String, metricName: String, value: String)
}
