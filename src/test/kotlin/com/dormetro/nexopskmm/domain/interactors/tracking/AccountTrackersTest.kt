/*
 * Checks that each account-screen tracker in the table sends its own event and both kinds of
 * network error through UseCaseLogEvent under a single event name. Every tracker gets one
 * succeeding call and then two error calls against the same RecordingTracking. The test then
 * compares the three recorded names, and the parameter maps of the two error events, with fixed
 * expectations. The recording list is shared by all rows, so it is emptied before each row so that
 * indices 0 to 2 belong to that row alone.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEAssetsDocks
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEDockInfo
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEDocksAddition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEDocksDeletion
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.docks.InteractorUTEDocksEdition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.InteractorUTEAssetsDrones
import com.dormetro.nexopskmm.domain.interactors.tracking.account.assets.drones.InteractorUTEDronesAddition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEAccountGroups
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupEdition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupsAddition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.groups.InteractorUTEGroupsDeletion
import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.InteractorUTEMembersAddition
import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.InteractorUTEMembersDeletion
import com.dormetro.nexopskmm.domain.interactors.tracking.account.members.InteractorUTEMembersScreen
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Holds one table-driven test over fourteen trackers, all built on the same UseCaseLogEvent.
 */
class AccountTrackersTest {

    @Test
    fun eachTrackerSendsItsEventAndItsErrorsUnderItsOwnName() {
        // RecordingTracking appends (name, parameters) in call order, which lets the assertions
        // below address events by index.
        val repo = RecordingTracking()
        val log = UseCaseLogEvent(repo)
        // A server error that carries a request id, a status and a message; the test expects all
        // three to come back as parameters.
        val withId = EntityNetworkError.ServerError("req-7", 503, "Service down")
        // An error with only a message; the test expects status_code 0 and default values in place
        // of what it lacks.
        val withoutId = EntityNetworkError.Unknown("Connection reset")
        // Each tracker: the event name it uses, one call that succeeds, and its error call.
        val trackers = listOf<Triple<String, () -> Unit, (EntityNetworkError) -> Unit>>(
            Triple("account_groups", { InteractorUTEAccountGroups(log).logAddGroupClickThrough() }, InteractorUTEAccountGroups(log)::logError),
            Triple("groups_addition", { InteractorUTEGroupsAddition(log).logSelectGroupColor(null, "#ff0000") }, InteractorUTEGroupsAddition(log)::logError),
            Triple("groups_edition", { InteractorUTEGroupEdition(log).logImpression(4, "North", "#00ff00") }, InteractorUTEGroupEdition(log)::logError),
            Triple("groups_deletion", { InteractorUTEGroupsDeletion(log).logClickThrough("Delete", 4, "North") }, InteractorUTEGroupsDeletion(log)::logError),
            Triple("account_members", { InteractorUTEMembersScreen(log).logAddMemberClickThrough() }, InteractorUTEMembersScreen(log)::logError),
            Triple("members_addition", { InteractorUTEMembersAddition(log).logImpression() }, InteractorUTEMembersAddition(log)::logError),
            Triple("members_deletion", { InteractorUTEMembersDeletion(log).logClickThrough("Cancel") }, InteractorUTEMembersDeletion(log)::logError),
            Triple("assets_docks", { InteractorUTEAssetsDocks(log).logDockClickThrough(3, "online") }, InteractorUTEAssetsDocks(log)::logError),
            Triple("dock_info", { InteractorUTEDockInfo(log).logShareClickThrough(3, "DK-1", "Roof", "DR-9") }, InteractorUTEDockInfo(log)::logError),
            Triple("docks_addition", { InteractorUTEDocksAddition(log).logImpression() }, InteractorUTEDocksAddition(log)::logError),
            Triple("docks_edition", { InteractorUTEDocksEdition(log).logSelectPicture() }, InteractorUTEDocksEdition(log)::logError),
            Triple("docks_deletion", { InteractorUTEDocksDeletion(log).logImpression(3, "offline") }, InteractorUTEDocksDeletion(log)::logError),
            Triple("assets_drones", { InteractorUTEAssetsDrones(log).logDeleteSwipeThrough(8, null) }, InteractorUTEAssetsDrones(log)::logError),
            Triple("drones_addition", { InteractorUTEDronesAddition(log).logImpression() }, InteractorUTEDronesAddition(log)::logError),
        )

        // Each row builds the tracker twice, once inside the success lambda and once for the bound
        // logError, and both copies share log. The row's name is also passed as the assertion
        // message, so a failure shows which tracker broke.
        for ((name, succeed, fail) in trackers) {
            // Without clearing, events[1] and events[2] would point at an earlier row's events.
            repo.events.clear()
            // Only the name of this first event is checked, because its parameters differ from
            // tracker to tracker.
            succeed()
            // The error with an id must go first, because the assertions read it at index 1 and
            // the one without an id at index 2.
            fail(withId)
            fail(withoutId)
            assertEquals(name, listOf(name, name, name), repo.events.map { it.first })
            // Both error kinds are expected to carry the same "error" value, "api", whatever the
            // status.
            assertEquals(name, mapOf("status_code" to 503, "request_id" to "req-7", "message" to "Service down", "error" to "api"), repo.events[1].second)
            assertEquals(name, mapOf("status_code" to 0, "request_id" to "", "message" to "Connection reset", "error" to "api"), repo.events[2].second)
        }
    }
}
