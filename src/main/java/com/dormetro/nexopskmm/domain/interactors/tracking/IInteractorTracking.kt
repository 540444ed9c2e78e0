/*
 * Tracking contract: one start-up call and one analytic event call.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

interface IInteractorTracking {

  fun executeStartUp(context: Any?)

  fun executeAnalyticLog(section: String, screen: String, parameters: Map<String,Any?>)
}
