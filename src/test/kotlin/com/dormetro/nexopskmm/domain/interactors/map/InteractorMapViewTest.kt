/*
 * Tests the map interactor in two ways. Group, dock and drone lookups read through the groups
 * repository, and live member locations pass between two clients through a local SocketServer.
 * Each client is a socket repository built by socket(token) with its own fixed token. The order
 * matters: the server's group map is filled and clients connect, both must reach CONNECTED and
 * announce themselves online, listeners then start collecting, and only then are locations sent,
 * so each client hears the other.
 */
package com.dormetro.nexopskmm.domain.interactors.map

import backend.SocketServer
import com.dormetro.nexopskmm.api.repos.reposocket.BuilderRepoSocketConnection
import com.dormetro.nexopskmm.api.socket.SourceSocketConnection
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntitySocket
import com.dormetro.nexopskmm.domain.interactors.StandInTest
import com.dormetro.nexopskmm.domain.repointerfaces.IGetAuthToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InteractorMapViewTest : StandInTest() {

    /**
     * Builds a socket repository whose auth always answers the given token, so two clients can
     * connect as different members.
     */
    private fun socket(token: String) = BuilderRepoSocketConnection().addSocket(SourceSocketConnection())
        .addAuth(object : IGetAuthToken { override suspend fun getToken() = token }).build()

    @Test
    fun groupsDevicesAndMemberLocations() = runBlocking {
        val dock = devicesRepo.putDevices(EntityDevices.Put.Request(listOf(EntityDevices.Put.DeviceItem("K-1", "dock", "Roof")))).device.id
        // Gives the dock home coordinates, which getGroupDocks is later expected to return as a
        // latitude and longitude pair.
        devicesRepo.patchDevice(EntityDevices.Patch.Request(dock, homeLatitude = 40.4, homeLongitude = -3.7))
        val group = groupsRepo.postGroup(EntityGroups.Post.Request("North", "#00ff00")).id
        groupsRepo.patchGroup(EntityGroups.Patch.Request(group, deviceIds = listOf(dock)))
        // A second group without devices checks that the group listing returns both groups.
        groupsRepo.postGroup(EntityGroups.Post.Request("South"))

        SocketServer().use { server ->
            System.setProperty("nexops.socket.url", server.url)
            val (repoA, repoB) = socket("token-a") to socket("token-b")
            val a = BuilderInteractorMapView().addRepositoryGroups(groupsRepo).addRepositorySocket(repoA).build()
            val b = BuilderInteractorMapView().addRepositoryGroups(groupsRepo).addRepositorySocket(repoB).build()
            assertTrue(a.getGroups(EntityGroups.Get.Request())!!.let { "North" in it && "South" in it })
            assertTrue("Roof" in b.getGroupById(group)!!)
            assertEquals(listOf(40.4 to -3.7), a.getGroupDocks(group).map { it.homeLatitude to it.homeLongitude })

            // Puts members 1 and 2 in the same group on the server, so a location sent by one is
            // delivered to the other.
            server.groups[1] = group; server.groups[2] = group
            repoA.connect(); repoB.connect()
            // Waits up to ten seconds for each client to report CONNECTED before anything is sent.
            listOf(repoA, repoB).forEach { r -> withTimeout(10_000) { r.getState().first { it == EntitySocket.State.CONNECTED } } }
            repoA.sendOnline(1); repoB.sendOnline(2)
            // Collection starts on another dispatcher before any location is sent. The delay below
            // gives both listeners time to register, or the first location could be missed.
            val seenByB = async(Dispatchers.Default) { withTimeout(10_000) { b.observeMemberLocations().first() } }
            val seenByA = async(Dispatchers.Default) { withTimeout(10_000) { a.observeMemberLocations().first() } }
            delay(300)
            a.sendLocation(EntitySocket.Coordinates(40.41, -3.71, heading = 90.0), "2026-01-01T10:00:00Z")
            b.sendLocation(EntitySocket.Coordinates(40.42, -3.72))
            // The location from member 1 keeps its heading and timestamp. Member 2 sent no
            // timestamp, so the location A sees has null there.
            assertEquals(EntitySocket.MemberLocation(1, group, EntitySocket.Coordinates(40.41, -3.71, heading = 90.0), "2026-01-01T10:00:00Z"), seenByB.await())
            assertEquals(EntitySocket.MemberLocation(2, group, EntitySocket.Coordinates(40.42, -3.72), null), seenByA.await())
            repoA.disconnect(); repoB.disconnect()
        }
    }

    @Test
    fun groupDocksAndDronesApart() = runBlocking {
        // Creates one dock and one drone, with serials N-0 and N-1 taken from their list index.
        val ids = listOf("dock" to "North Pad", "drone" to "North Hawk").mapIndexed { i, (type, name) ->
            devicesRepo.putDevices(EntityDevices.Put.Request(listOf(EntityDevices.Put.DeviceItem("N-$i", type, name)))).device.id
        }
        val group = groupsRepo.postGroup(EntityGroups.Post.Request("North")).id
        groupsRepo.patchGroup(EntityGroups.Patch.Request(group, deviceIds = ids))
        val map = BuilderInteractorMapView().addRepositoryGroups(groupsRepo).addRepositorySocket(socket("token-a")).build()
        // Both devices belong to one group, but the docks accessor and the drones accessor each
        // return only their own type.
        assertEquals(listOf("North Pad"), map.getGroupDocks(group).map { it.name })
        assertEquals(listOf("North Hawk"), map.getGroupDrones(group).map { it.name })
    }
}
