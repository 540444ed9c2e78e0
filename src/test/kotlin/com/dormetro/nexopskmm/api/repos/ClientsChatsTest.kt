/*
 * Tests client, chat and message endpoints on the Backend from StandInTest; each repository
 * property builds a new instance on every read. Tests sign in several tokens through as_, and the
 * last token signed in is the one later calls run as.
 */
package com.dormetro.nexopskmm.api.repos

import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.repochats.BuilderRepoChats
import com.dormetro.nexopskmm.api.repos.repoclients.BuilderRepoClients
import com.dormetro.nexopskmm.api.repos.repohealthlive.BuilderRepoHealthLive
import com.dormetro.nexopskmm.api.repos.repomessages.BuilderRepoMessages
import com.dormetro.nexopskmm.domain.entities.EntityAuth
import com.dormetro.nexopskmm.domain.entities.EntityChats
import com.dormetro.nexopskmm.domain.entities.EntityClients
import com.dormetro.nexopskmm.domain.entities.EntityMessages
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.StandInTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

class ClientsChatsTest : StandInTest() {

    private val clients get() = BuilderRepoClients().addServer().build()
    private val chats get() = BuilderRepoChats().addServer().build()
    private val messages get() = BuilderRepoMessages().addServer().build()

    /**
     * Signs in with the token, then returns the id getClientInfo reports for it; that sign-in
     * stays current until the next one.
     */
    private fun as_(token: String) = signIn(token).let { runBlocking { clients.getClientInfo().id } }

    /** A client writes in a chat (the app reads messages; the stand-in takes them over HTTP). */
    private fun write(token: String, chatId: Int, text: String) = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("${backend.url}/api/messages")).header("Authorization", "Bearer $token")
            .POST(HttpRequest.BodyPublishers.ofString("""{"chatId":$chatId,"message":"$text"}""")).build(),
        HttpResponse.BodyHandlers.discarding(),
    )

    @Test
    fun clientInfoRoleAndParticipants() = runBlocking {
        val bob = as_("token-bob")
        as_("token-carol")
        val me = as_("token-ann")
        // Runs as ann, the last client signed in, so ann's info then lists "pilot" as a role.
        BuilderRepoAuth().addCache().addServer().build().assignRole(EntityAuth.AssignRole.Request(EntityAuth.AssignableRole.PILOT))
        clients.patchClientInfo(EntityClients.PatchInfo.Request(name = "Ann"))
        val info = clients.getClientInfo()
        assertEquals(listOf(me, "Ann", listOf("pilot")), listOf(info.id, info.name, info.roles))
        // Ann's page counts the two other clients, bob and carol: with limit 1 that gives total 2
        // and lastPage 2, and page 1 holds bob, who signed in first.
        val page = clients.getChatsParticipants(EntityClients.GetChatsParticipants.Request(page = 1, limit = 1))
        assertEquals(listOf(bob, 2, 1, 2), listOf(page.participants.single().id, page.total, page.currentPage, page.lastPage))
        assertEquals(me, clients.getClientExists().clientId)
        // A delta of 0.0 makes this an exact match.
        assertEquals(0.0, clients.getApproxLocation().latitude, 0.0)
        clients.deleteClientInfo()
        // After deletion the profile lookup fails, surfacing as EntityNetworkError.Unknown like
        // the 404s below.
        assertTrue(runCatching { clients.getClientInfo() }.exceptionOrNull() is EntityNetworkError.Unknown)
        assertTrue(BuilderRepoHealthLive().addServer().build().getHealthLive().healthy)
    }

    @Test
    fun chatsAndMessages() = runBlocking {
        val bob = as_("token-bob")
        as_("token-ann")
        val chat = chats.postChat(EntityChats.Post.Request(bob))
        write("token-ann", chat.id, "hello")
        write("token-bob", chat.id, "hi")
        write("token-ann", chat.id, "on my way")
        val one = chats.getChat(EntityChats.GetById.Request(chat.id))
        assertEquals(setOf("Client 1", "Client 2"), one.clients.map { it.name }.toSet())
        // Only ann's chat with bob exists, so the total is 1.
        assertEquals(1, chats.getChats(EntityChats.Get.Request(page = 1, limit = 10)).total)
        // Three messages at two per page make lastPage 2; page 2 holds only the third, "on my
        // way", so messages are expected oldest first.
        val page = messages.getMessages(EntityMessages.Get.Request(page = 2, limit = 2, chatId = "${chat.id}"))
        assertEquals(listOf(3, 2, 2, "on my way"), listOf(page.total, page.currentPage, page.lastPage, page.messages.single().content.message))
        val latest = messages.getLatestMessages(EntityMessages.GetLatest.Request("${chat.id}")).data
        // The latest messages are expected to be each client's last one: ann's "hello" drops out
        // because ann later wrote "on my way".
        assertEquals(setOf("on my way", "hi"), latest.map { it.message }.toSet())
        // A chat needs another known client (422), and an unknown chat is 404.
        assertTrue(runCatching { chats.postChat(EntityChats.Post.Request(999)) }.exceptionOrNull() is EntityNetworkError.UnprocessableEntity)
        assertTrue(runCatching { chats.getChat(EntityChats.GetById.Request(999)) }.exceptionOrNull() is EntityNetworkError.Unknown)
    }
}
