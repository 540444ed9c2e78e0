/*
 * Tests the waypoint and mission repositories on the Backend from StandInTest, with repositories
 * built afresh on each property read. The missions test signs in bob, then ann, so ann is the
 * current client: she authors the missions while bob is added as a member, and the assertions read
 * back names, statuses, members and visited points.
 */
package com.dormetro.nexopskmm.api.repos

import com.dormetro.nexopskmm.api.repos.repoargos.BuilderRepoArgos
import com.dormetro.nexopskmm.api.repos.repoclients.BuilderRepoClients
import com.dormetro.nexopskmm.api.repos.repomissions.BuilderRepoMissions
import com.dormetro.nexopskmm.api.repos.repowaypoint.BuilderRepoWaypoints
import com.dormetro.nexopskmm.domain.entities.EntityMissions
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntityWaypoints
import com.dormetro.nexopskmm.domain.interactors.StandInTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MissionsWaypointsTest : StandInTest() {

    private val waypoints get() = BuilderRepoWaypoints().addServer().build()
    private val missions get() = BuilderRepoMissions().addServer().build()

    private val points = listOf(
        EntityWaypoints.Point("a", 40.0, -3.0, 50, 0, emptyList()),
        EntityWaypoints.Point("b", 40.01, -3.0, 60, 1, emptyList()),
    )

    /**
     * Signs in, then returns the id getClientInfo reports for that token.
     */
    private fun client(token: String) = signIn(token).let { runBlocking { BuilderRepoClients().addServer().build().getClientInfo().id } }

    @Test
    fun waypoints() = runBlocking {
        // postWaypoints returns a nullable result, hence !!; made.id is used for the update and
        // the lookup below.
        val made = waypoints.postWaypoints(EntityWaypoints.Post.Request(isCycle = false, points = points))!!
        waypoints.putWaypoint(EntityWaypoints.Put.Request(made.id, isCycle = true, points = points))
        waypoints.postWaypoints(EntityWaypoints.Post.Request(isCycle = false, points = points.take(1)))
        val page = waypoints.getWaypoints(EntityWaypoints.Get.Request(page = 1, limit = 1))
        // Two route sets at one per page give total 2 and lastPage 2, and page 1 holds the first
        // one created, made.
        assertEquals(listOf(2, 2, made.id), listOf(page.total, page.lastPage, page.waypoints.single().id))
        assertEquals(true, waypoints.getWaypoint(EntityWaypoints.GetById.Request(made.id))!!.data.isCycle)
        // A route with no points is expected to be refused with 422.
        assertTrue(runCatching { waypoints.postWaypoints(EntityWaypoints.Post.Request(false, emptyList())) }.exceptionOrNull() is EntityNetworkError.UnprocessableEntity)
        assertTrue(BuilderRepoArgos().addServer().build().getBindInfo().username.isNotEmpty())
    }

    @Test
    fun missions() = runBlocking {
        val bob = client("token-bob")
        client("token-ann")
        val route = EntityWaypoints.WaypointData(points, null, false)
        val id = missions.postMission(EntityMissions.Post.Request("Survey", "ready", 80, route, null, null))!!.id
        missions.postMission(EntityMissions.Post.Request("Patrol", "ready", 90, route, null, null))
        missions.syncMissionMembers(EntityMissions.SyncMembers.Request(id, listOf(bob)))
        missions.setMissionMemberStatus(EntityMissions.SetMemberStatus.Request(id, bob, "in_progress"))
        missions.setMissionCheckpoint(EntityMissions.SetCheckpoint.Request(id, "b"))
        missions.patchMission(EntityMissions.Patch.Request(id, null, "in_progress", 100, null, null, null))
        val one = missions.getMission(EntityMissions.GetById.Request(id))!!
        // The patch set status to in_progress and altitude to 100, and its null name left
        // "Survey"; the author is ann, the client signed in last.
        assertEquals(listOf("Survey", "in_progress", 100, "Client 2"), listOf(one.name, one.status, one.altitude, one.author.name))
        assertEquals(listOf(bob), one.members.map { it.id })
        // Only point b, the checkpoint set above, lists a visiting member; point a stays empty.
        assertEquals(listOf(emptyList(), listOf(2)), one.waypoint.points.map { it.visitedMemberIds })
        // Patrol is still "ready" and has no members, so the status and member filters leave only
        // Survey; the unknown id 99 adds nothing.
        val page = missions.getMissions(EntityMissions.Get.Request(page = 1, limit = 10, filterMemberIds = listOf(bob, 99), filterStatus = "in_progress"))!!
        assertEquals(listOf(id), page.missions.map { it.id })
        missions.deleteMission(EntityMissions.Delete.Request(id))
        // Deleting Survey leaves Patrol, so the total drops to 1.
        assertEquals(1, missions.getMissions(EntityMissions.Get.Request(page = 1, limit = 10))!!.total)
        // An unknown status is refused (422); a deleted mission is gone (404).
        assertTrue(runCatching { missions.postMission(EntityMissions.Post.Request("X", "paused", 80, route, null, null)) }.exceptionOrNull() is EntityNetworkError.UnprocessableEntity)
        assertTrue(runCatching { missions.getMission(EntityMissions.GetById.Request(id)) }.exceptionOrNull() is EntityNetworkError.Unknown)
    }
}
