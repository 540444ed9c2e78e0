/*
 * Checks two routes into RecordingTracking. The first is start-up context plus analytic events
 * sent through the tracking interactor. The second is tap and impression events from the account
 * menu and account profile interactors.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

import com.dormetro.nexopskmm.domain.interactors.account.menu.BuilderInteractorAccountMenu
import com.dormetro.nexopskmm.domain.interactors.account.profile.BuilderInteractorAccountProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingTest {

    @Test
    fun startUpAndAnalyticEventsReachTheRepository() {
        val repo = RecordingTracking()
        // The builder registers the same repository for start-up and for events, so both kinds of
        // call land in one recorder.
        val tracking = BuilderInteractorTracking().addStartUpEvent(repo).addEvent(repo).build()

        tracking.executeStartUp("app-context")
        // The screen and section are expected to be joined with an underscore ("groups_list"), and
        // a null value is kept as a map entry.
        tracking.executeAnalyticLog("groups", "list", mapOf("count" to 2, "filter" to null))
        // With an empty section, the expected name is the bare screen name, with no trailing
        // underscore.
        tracking.executeAnalyticLog("home", "", mapOf("tab" to "map"))

        assertEquals("app-context", repo.context)
        assertEquals(
            listOf("groups_list" to mapOf("count" to 2, "filter" to null), "home" to mapOf("tab" to "map")),
            repo.events
        )
    }

    @Test
    fun accountMenuAndProfileSendTheirTapAndImpressionEvents() = runBlocking {
        val repo = RecordingTracking()
        val menu = BuilderInteractorAccountMenu().addEvent(repo).build()
        val profile = BuilderInteractorAccountProfile().addEvent(repo).build()

        // A menu item tap is expected as action "click", while the action button below is expected
        // as "click_through".
        menu.menuItemTapped("Members")
        menu.actionButtonTapped("Logout")
        profile.didBecomeActive()
        // The second didBecomeActive must log nothing, because the expected list holds only one
        // profile impression.
        profile.didBecomeActive()
        profile.menuItemTapped("Edit name")

        assertEquals(
            listOf(
                "account_menu" to mapOf("action" to "click", "name" to "Members"),
                "account_menu" to mapOf("action" to "click_through", "name" to "Logout"),
                "account_profile" to mapOf("action" to "impression"),
                "account_profile" to mapOf("action" to "click_through", "name" to "Edit name"),
            ),
            repo.events
        )
    }
}
