/*
 * Tests the member creation and account member list interactors against the repositories inherited
 * from StandInTest. The tests check the JSON the interactors return, email validation messages,
 * and errors thrown from the server. They also check the tracked members_addition,
 * members_deletion and account_members events. Members are always created through the creation
 * interactor, so its tracking applies to each one.
 */
package com.dormetro.nexopskmm.domain.interactors.members

import com.dormetro.nexopskmm.domain.entities.EntityMemberList
import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityMembers.MemberRole.MEMBER
import com.dormetro.nexopskmm.domain.entities.EntityMembers.MemberRole.PILOT
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.StandInTest
import com.dormetro.nexopskmm.domain.interactors.members.accounts.BuilderInteractorAccountsMembersView
import com.dormetro.nexopskmm.domain.interactors.members.modals.createmember.BuilderInteractorCreateMemberView
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MembersTest : StandInTest() {

    /**
     * Builds the creation interactor with an app config repository. Both tests use it to create
     * members.
     */
    private fun creation() = BuilderInteractorCreateMemberView().addMembersRepo(membersRepo).addEvent(tracking).addAppConfigRepo(appConfigRepo).build()

    @Test
    fun `creates members, checks the email first and tracks the server's 422`() = runBlocking {
        val view = creation()
        // Roles come back as a JSON array of lowercase names, member before pilot.
        assertEquals("[\"member\",\"pilot\"]", view.getMembersRoles())
        // An address without an at sign gets a message, and a valid address gets null.
        assertEquals("Enter a valid email address", view.validateEmail("ann.example.com"))
        assertNull(view.validateEmail("ann@example.com"))
        view.createMember(EntityMembers.Post.Request("ann@example.com", PILOT))
        view.createMember(EntityMembers.Post.Request("bob@example.com", MEMBER))
        // Creating the same email a second time is rejected by the server with 422, which surfaces
        // as UnprocessableEntity.
        val error = runCatching { view.createMember(EntityMembers.Post.Request("ann@example.com", MEMBER)) }.exceptionOrNull()
        assertTrue(error is EntityNetworkError.UnprocessableEntity)
        // Both the local email check and the server's 422 are tracked as text validation fail
        // events, in the order they happened, each with its own message.
        val fails = event("members_addition").filter { it["error"] == "text validation fail" }
        assertEquals(listOf("Enter a valid email address", "The email has already been taken"), fails.map { it["message"] })
        // Only the two successful creations are stored, and they are listed in creation order.
        assertEquals(listOf("ann@example.com", "bob@example.com"), membersRepo.getMembers(EntityMembers.Get.Request(1, 20, role = null)).members.map { it.email })
    }

    @Test
    fun `lists members by role and search, and deletes one`() = runBlocking {
        val view = creation()
        // Of the three members, the second gets the MEMBER role and the others PILOT.
        listOf("ann", "bob", "amy").forEach { view.createMember(EntityMembers.Post.Request("$it@example.com", if (it == "bob") MEMBER else PILOT)) }
        val list = BuilderInteractorAccountsMembersView().addMembersRepo(membersRepo).addEvent(tracking).build()
        // Filtering by PILOT with the search a returns the two pilots, in creation order.
        val pilots = Json.decodeFromString<EntityMemberList>(list.getMembers(EntityMembers.Get.Request(1, 20, search = "a", role = PILOT)))
        assertEquals(listOf("ann", "amy"), pilots.members.map { it.name })
        list.removeMember(EntityMembers.Delete.Request(pilots.members[0].id))
        // With pages of two, the two remaining members fill page 1 exactly, so lastPage is 1.
        val rest = Json.decodeFromString<EntityMemberList>(list.getMembers(EntityMembers.Get.Request(1, 2, role = null)))
        assertEquals(listOf("bob@example.com", "amy@example.com"), rest.members.map { it.email })
        assertEquals(1, rest.lastPage)
        assertTrue(event("members_deletion").isNotEmpty() && event("account_members").isNotEmpty())
    }
}
