package com.dormetro.nexopskmm.domain.usecases.performancemonitoring

/**
 * # IUseCaseEndTrace
 *
 * Detiene un trace de rendimiento.
 *
 * Unidad: puerto default Unit — orquestación de efecto secundario vía [IRepositoryPerformanceMonitoring].
 */
interface IUseCaseEndTrace {
    /** Detiene el trace [traceName]. */
    operator fun invoke(traceName: String)
}
