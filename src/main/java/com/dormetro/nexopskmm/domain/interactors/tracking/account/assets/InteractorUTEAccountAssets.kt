/*
 * Sends analytics events for the account assets menu through an optional log-event use case,
 * always with the same two leading arguments. The impression goes out at most once per instance,
 * while item clicks go out on every call.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking.account.assets

import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.interactors.tracking.TrackingAction
import com.dormetro.nexopskmm.domain.usecases.logevent.IUseCaseLogEvent

class InteractorUTEAccountAssets(
    private val useCaseLogEvent: IUseCaseLogEvent?
) : IInteractorUTEAccountAssets {

    /**
     * Flipped before the send, so even with a null use case the impression counts as done and
     * later calls skip it.
     */
    private var hasTrackedFirstLoad = false

    override fun logImpression() {
        if (!hasTrackedFirstLoad) {
            hasTrackedFirstLoad = true

            useCaseLogEvent?.invoke(
                SECTION,
                SCREEN,
                mapOf(
                    "action" to TrackingAction.IMPRESSION.value,
                    "assets" to EntityDevices.AssetsMenu.items
                )
            )
        }

    }

    /**
     * Sends the clicked item's value under the name key, on every call.
     */
    override fun logMenuItemClickThrough(asset: EntityDevices.AssetsMenu) {
        useCaseLogEvent?.invoke(
            SECTION,
            SCREEN,
            mapOf(
                "action" to TrackingAction.CLICK_THROUGH.value,
                "name" to asset.value
            )
        )
    }

    private companion object {
        const val SECTION = "account"
        const val SCREEN = "assets"
    }
}
