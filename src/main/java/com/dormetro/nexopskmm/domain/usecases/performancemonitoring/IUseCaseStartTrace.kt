package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

/**
 * # IUseCaseStartTrace
 *
 * Inicia un trace de rendimiento.
 *
 * Unidad: puerto default Unit — orquestación de efecto secundario vía [IRepositoryPerformanceMonitoring].
 */
interface IUseCaseStartTrace {
    /** Arranca el trace [traceName]. */
    operator fun invoke(traceName: String)
}
