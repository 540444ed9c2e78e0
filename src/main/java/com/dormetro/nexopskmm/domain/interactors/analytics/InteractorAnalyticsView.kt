/*
 * Turns generic screen events into log calls, tagging each one with a TrackingAction value. With a
 * null use case, every method does nothing.
 */
package com.dormetro.nexopskmm.domain.interactors.analytics

import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorAnalyticsView(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorAnalyticsView {

    override fun logImpression(section: String, screen: String) {
        // Impressions send only the action key and no name.
        useCaseLogEvent?.invoke(screen = screen, section = section,
            parameters = mapOf(
                "action" to TrackingAction.IMPRESSION.value
            )
        )
    }

    /**
     * The caller's action string travels under the name key, while the action key holds the
     * click-through value. For example, action "save" sends action=CLICK_THROUGH.value and
     * name="save".
     */
    override fun logClickThroughOn(section: String, screen: String, action: String) {
        useCaseLogEvent?.invoke(screen = screen, section = section,
            parameters = mapOf(
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to action
            )
        )
    }

    /**
     * Same shape as logClickThroughOn, differing only in the CLICK action value.
     */
    override fun logClickOn(section: String, screen: String, action: String) {
        useCaseLogEvent?.invoke(screen = screen, section = section,
            parameters = mapOf(
                "action" to TrackingAction.CLICK.value,
                "name" to action
            )
        )
    }
}
