/*
 * Tests the socket connection interactor with two clients against a local SocketServer. One client
 * uses the shared single repository, which takes its token from the auth cache, and the other a
 * repository built with a fixed token. awaitState and firstOf bound every wait with a ten second
 * timeout. Each listener starts before the event it expects is sent. The tests cover presence, a
 * reconnect that keeps listeners, refusal without a token, and server error events.
 */
package com.dormetro.nexopskmm.domain.interactors.socket

import backend.SocketServer
import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.reposocket.BuilderRepoSocketConnection
import com.dormetro.nexopskmm.api.repos.reposocket.BuilderSingleRepoSocketConnection
import com.dormetro.nexopskmm.api.socket.SourceSocketConnection
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySocket
import com.dormetro.nexopskmm.domain.repointerfaces.IGetAuthToken
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySocketConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InteractorSocketConnectionTest {

    /**
     * Builds a socket repository whose auth always answers the given token. An empty token is used
     * for the refused connection.
     */
    private fun repo(token: String): IRepositorySocketConnection = BuilderRepoSocketConnection()
        .addSocket(SourceSocketConnection())
        .addAuth(object : IGetAuthToken { override suspend fun getToken() = token })
        .build()

    /**
     * Suspends until the repository's state flow emits the given state, and fails with a timeout
     * after ten seconds.
     */
    private suspend fun IRepositorySocketConnection.awaitState(state: EntitySocket.State) =
        withTimeout(10_000) { getState().first { it == state } }

    /** Starts collecting the first value, then gives the listener time to register. */
    private suspend fun <T> CoroutineScope.firstOf(flow: Flow<T>) =
        async(Dispatchers.Default) { withTimeout(10_000) { flow.first() } }.also { delay(300) }

    @Test
    fun twoClientsSeeEachOthersPresenceWithTheStoredToken() = runBlocking {
        SocketServer().use { server ->
            System.setProperty("nexops.socket.url", server.url)
            // Storing credentials in the auth cache gives the single repository its token, so this
            // happens before it connects.
            BuilderRepoAuth().addCache().build().addCredentials(EntityAuthCredentials("token-a", null, null, 3600, null, null))
            val repoA = BuilderSingleRepoSocketConnection.instance
            val a = BuilderInteractorSocketConnection().addRepositorySocket(repoA).build()
            val repoB = repo("token-b")
            val b = BuilderInteractorSocketConnection().addRepositorySocket(repoB).build()
            a.connect(); b.connect()
            // Both clients must be CONNECTED before any presence message is sent.
            repoA.awaitState(EntitySocket.State.CONNECTED); repoB.awaitState(EntitySocket.State.CONNECTED)

            // B starts listening before A announces member 7 online.
            val seenByB = firstOf(b.observeOnline())
            a.sendOnline(7)
            assertEquals(EntitySocket.MemberOnline(7, true), seenByB.await())

            // A reconnect drops the old socket (B hears A leave) and keeps A's listeners on the new one.
            val gone = firstOf(b.observeOnline())
            // A's listener is started before the reconnect. It hears B's message afterwards only
            // if listeners carry over to the new socket.
            val heardByA = firstOf(a.observeOnline())
            a.reconnect()
            assertEquals(EntitySocket.MemberOnline(7, false), gone.await())
            // Waits for the new connection before B sends, or the message could arrive while A is
            // still away.
            repoA.awaitState(EntitySocket.State.CONNECTED)
            b.sendOnline(9)
            assertEquals(EntitySocket.MemberOnline(9, true), heardByA.await())
            a.disconnect(); b.disconnect()
            // After disconnect, the first value of the state flow is DISCONNECTED.
            assertEquals(EntitySocket.State.DISCONNECTED, repoA.getState().first())
        }
    }

    @Test
    fun errorsReachTheCaller() = runBlocking {
        SocketServer().use { server ->
            System.setProperty("nexops.socket.url", server.url)
            // Nothing is sent before connect; a connection without a token is refused.
            val anonymous = repo("")
            // Sending before connect fails at once with NoConnection.
            assertTrue(runCatching { anonymous.sendOnline(1) }.exceptionOrNull() is EntityNetworkError.NoConnection)
            anonymous.connect()
            // With an empty token the connection attempt ends in the ERROR state.
            anonymous.awaitState(EntitySocket.State.ERROR)
            anonymous.disconnect()
            // The server's error event reaches observeErrors: here a location from a member in no group.
            val loner = repo("token-c")
            loner.connect(); loner.awaitState(EntitySocket.State.CONNECTED)
            loner.sendOnline(3)
            // The error listener starts before the location is sent. The server has no group for
            // member 3, so the location has no one to go to.
            val error = firstOf(loner.observeErrors())
            loner.sendLocation(EntitySocket.Coordinates(1.0, 2.0))
            // The error carries the server's message and the name of the event that caused it.
            assertEquals(EntitySocket.Error("No group to share the location with", "group:member:update:geolocation"), error.await())
            loner.disconnect()
        }
    }
}
