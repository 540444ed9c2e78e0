package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

/**
 * # IUseCaseIncrementMetric
 *
 * Incrementa un contador personalizado en el trace dado.
 *
 * Unidad: puerto default Unit — orquestación de efecto secundario vía [IRepositoryPerformanceMonitoring].
 */
interface IUseCaseIncrementMetric {
    /**
     * Suma [size] al contador [metricName] del trace [traceName].
     *
     * @param size Incremento entero.
     */
    operator fun invoke(traceName: String, metricName: String, size: Int)
}
