/*
 * Screen analytics contract: every call names a section and screen, and clicks also carry an
 * action name.
 */
package com.dormetro.nexopskmm.domain.interactors.analytics

interface IInteractorAnalyticsView {
    fun logImpression(section: String, screen: String)
    fun logClickOn(section: String, screen: String, action: String)
    fun logClickThroughOn(section: String, screen: String, action: String)
}
