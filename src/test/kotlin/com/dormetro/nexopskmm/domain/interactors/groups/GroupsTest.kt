/*
 * Exercises the groups interactors against the repositories inherited from StandInTest. Each test
 * seeds data through the member, device and group helpers, then builds an interactor with its
 * builder and calls it. It then checks both the JSON text the interactor returns and the
 * repository state afterwards. Most interactors answer with JSON strings, so the names and ids
 * helpers parse that text instead of decoding typed entities. Tracking is read back through
 * event(name). The last test calls signIn with an empty token before building its view, and that
 * order is what produces the 401 it expects.
 */
package com.dormetro.nexopskmm.domain.interactors.groups

import com.dormetro.nexopskmm.api.repos.repoblobstorage.BuilderRepoBlobStorage
import com.dormetro.nexopskmm.api.repos.reposignedurl.tetra.BuilderRepoSignedURL
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityGroupListItem
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityMembers
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntityPaging
import com.dormetro.nexopskmm.domain.entities.EntitySignedURLBlobUpload
import com.dormetro.nexopskmm.domain.entities.EntitySort
import com.dormetro.nexopskmm.domain.interactors.StandInTest
import com.dormetro.nexopskmm.domain.interactors.groups.accounts.BuilderInteractorAccountsGroupsView
import com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.BuilderInteractorAccountsGroupDetailsView
import com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.assets.BuilderInteractorAccountsGroupDetailAssetsView
import com.dormetro.nexopskmm.domain.interactors.groups.accounts.details.members.BuilderInteractorAccountsGroupDetailsMembersView
import com.dormetro.nexopskmm.domain.interactors.groups.modals.chooseasset.BuilderInteractorGroupChooseAssetView
import com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert.BuilderInteractorGroupAdditionView
import com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert.BuilderInteractorGroupEditionView
import com.dormetro.nexopskmm.domain.interactors.members.modals.choosemembers.BuilderInteractorChooseMembersView
import com.velbetro.DomainModule.Repository.RepositoryCrashReporting
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GroupsTest : StandInTest() {

    /**
     * Parses a JSON array and returns each element's name as text. The double bang makes a missing
     * name field throw and fail the test instead of passing silently.
     */
    private fun names(json: String) = Json.parseToJsonElement(json).jsonArray.map { it.jsonObject["name"]!!.jsonPrimitive.content }
    /**
     * Reads the array stored under key in a JSON object and returns each element's integer id. A
     * missing key or a non-numeric id throws and fails the test.
     */
    private fun ids(json: String, key: String) = Json.parseToJsonElement(json).jsonObject[key]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.int }

    /**
     * Creates a member with the PILOT role and returns its new id. It blocks until the repository
     * call finishes, so plain test code can use the result.
     */
    private fun member(email: String) = runBlocking { membersRepo.storeMember(EntityMembers.Post.Request(email, EntityMembers.MemberRole.PILOT)).id }
    /**
     * Registers one device whose name is its type followed by its serial, so serial D-1 of type
     * drone becomes drone D-1, and returns its id. The asset tests compare against these generated
     * names.
     */
    private fun device(serial: String, type: String) = runBlocking {
        devicesRepo.putDevices(EntityDevices.Put.Request(listOf(EntityDevices.Put.DeviceItem(serial, type, "$type $serial")))).device.id
    }
    /**
     * Posts a group with a fixed colour and optional member ids and returns the new id. Devices
     * cannot be given here and must be attached afterwards with a patch.
     */
    private fun group(name: String, memberIds: List<Int>? = null) = runBlocking { groupsRepo.postGroup(EntityGroups.Post.Request(name, "#00ff00", memberIds)).id }

    /**
     * Builds the addition interactor with server-backed signed URL and blob storage repositories.
     * The picture upload in the creation test goes through both before the group is saved.
     */
    private fun addition() = BuilderInteractorGroupAdditionView().addRepositoryGroups(groupsRepo).addEvent(tracking)
        .addRepositorySignedURL(BuilderRepoSignedURL().addServer().build())
        .addRepositoryBlobStorage(BuilderRepoBlobStorage().addServer().build())
        .addRepositoryCrashReporting(RepositoryCrashReporting()).build()

    @Test
    fun `lists groups a page at a time, searched and sorted, then an empty page`() = runBlocking {
        (1..22).forEach { group("Team %02d".format(it)) }
        val view = BuilderInteractorAccountsGroupsView().addRepositoryGroups(groupsRepo).addEvent(tracking).build()
        val request = EntityGroups.Get.Request(sort = EntitySort("name", "desc"))
        // The first call returns twenty names, 22 down to 3, so pages hold twenty. The second call
        // returns the remaining two.
        assertEquals((22 downTo 3).map { "Team %02d".format(it) }, names(view.loadNextPage(request)))
        assertEquals(listOf("Team 02", "Team 01"), names(view.loadNextPage(request)))
        // A call past the last page gives the literal empty JSON array, not an error.
        assertEquals("[]", view.loadNextPage(request))
        // another search starts again from page 1
        val found = Json.decodeFromString<List<EntityGroupListItem>>(view.loadNextPage(EntityGroups.Get.Request(search = "team 1")))
        // A search for team 1 matches Team 10 to Team 19 regardless of case. Team 01 does not
        // match, because a zero sits between the word and the one.
        assertEquals((10..19).map { "Team $it" }, found.map { it.name })
        assertTrue(event("account_groups").isNotEmpty())
    }

    @Test
    fun `shows a group's header, members and assets, and removes one of each`() = runBlocking {
        // The group is created with both members. Its devices are attached afterwards by a patch,
        // since the group helper only accepts members.
        val ann = member("ann@example.com"); val bob = member("bob@example.com")
        val drone = device("D-1", "drone"); val dock = device("K-1", "dock")
        val id = group("Rescue", listOf(ann, bob))
        groupsRepo.patchGroup(EntityGroups.Patch.Request(id, deviceIds = listOf(drone, dock)))

        // The details interactor returns the header as JSON, and membersCount must reflect the two
        // members given at creation.
        val header = Json.parseToJsonElement(BuilderInteractorAccountsGroupDetailsView().addRepositoryGroups(groupsRepo).build().getGroup(id)).jsonObject
        assertEquals("Rescue", header["name"]!!.jsonPrimitive.content)
        assertEquals(2, header["membersCount"]!!.jsonPrimitive.int)

        val members = BuilderInteractorAccountsGroupDetailsMembersView().addRepositoryGroups(groupsRepo).addEvent(tracking).build()
        // Member names are expected to be the part of each email before the at sign, in the order
        // they were added.
        assertEquals(listOf("ann", "bob"), names(members.getGroupMembers(id)))
        // Removing one member by id must leave only the other, which is checked by listing again.
        members.removeMember(id, ann)
        assertEquals(listOf("bob"), names(members.getGroupMembers(id)))

        val assets = BuilderInteractorAccountsGroupDetailAssetsView().addRepositoryGroups(groupsRepo).addEvent(tracking).build()
        // Asset names come from the device helper and are expected in the order the patch attached
        // them.
        assertEquals(listOf("drone D-1", "dock K-1"), names(assets.getGroupAssets(id)))
        assets.removeAsset(id, drone)
        assertEquals(listOf("dock K-1"), names(assets.getGroupAssets(id)))
    }

    @Test
    fun `creates a group with its picture, and none without a name`() = runBlocking {
        val view = addition()
        // Uploads three bytes as a PNG attachment. The returned file name is what links the
        // picture to the group saved next.
        val picture = view.uploadPictureAttachment(EntitySignedURLBlobUpload.Request("team.png", "image/png", byteArrayOf(1, 2, 3)))
        view.actionSelected("Save", EntityGroups.Upsert.Request(name = "Night shift", color = "#112233", fileName = picture.fileName))
        // Saving with a null name must create no group. The test still expects two groups_addition
        // events across the two save calls.
        view.actionSelected("Save", EntityGroups.Upsert.Request(name = null))
        // Reads page 1 of up to twenty groups straight from the repository to confirm that only
        // one group was stored.
        val listed = groupsRepo.getGroups(EntityGroups.Get.Request(), EntityPaging(1, 20)).groups
        assertEquals(listOf("Night shift"), listed.map { it.name })
        assertEquals("#112233", listed[0].color)
        assertEquals(picture.fileName, listed[0].avatar?.fileName)
        assertEquals(2, event("groups_addition").size)
    }

    @Test
    fun `edits then deletes a group`() = runBlocking {
        val id = group("Old name")
        // Edition needs the group context of id, current name and colour before build, because
        // didBecomeActive echoes that name back.
        val edition = BuilderInteractorGroupEditionView().addRepositoryGroups(groupsRepo).addEvent(tracking)
            .addRepositorySignedURL(BuilderRepoSignedURL().addServer().build())
            .addRepositoryBlobStorage(BuilderRepoBlobStorage().addServer().build())
            .addRepositoryCrashReporting(RepositoryCrashReporting())
            .addGroupContext(id, "Old name", "#00ff00").build()
        // Checks the raw JSON text for the name pair, which assumes no space after the colon.
        assertTrue(edition.didBecomeActive().contains("\"name\":\"Old name\""))
        edition.actionSelected("Save", EntityGroups.Upsert.Request(name = "New name", color = "#0000ff"))
        assertEquals("New name", groupsRepo.getGroup(EntityGroups.GetById.Request(id)).group.name)
        // Delete takes no request. Afterwards a lookup of the same id must fail with an
        // EntityNetworkError whose status is 404.
        edition.actionSelected("Delete")
        val gone = runCatching { groupsRepo.getGroup(EntityGroups.GetById.Request(id)) }.exceptionOrNull()
        assertEquals(404, (gone as EntityNetworkError).statusCode)
    }

    @Test
    fun `chooses a group's members`() = runBlocking {
        // Three members exist but only the first is in the group, so the search and the save below
        // have something to add.
        val ann = member("ann@example.com"); val bob = member("bob@example.com"); member("cid@example.com")
        val id = group("Pilots", listOf(ann))
        val view = BuilderInteractorChooseMembersView().addMembersRepo(membersRepo).addRepositoryGroups(groupsRepo)
            .addGroupContext(id, "Pilots").addEvent(tracking).build()
        // didBecomeActive lists the group's present members under currentMembers.
        assertEquals(listOf(ann), ids(view.didBecomeActive(), "currentMembers"))
        // A search for b on page 1 of twenty must include the second member's email somewhere in
        // the returned JSON.
        assertTrue(view.getMembers(EntityMembers.Get.Request(1, 20, search = "b", role = null)).contains("bob@example.com"))
        // Saving the chosen ids replaces the group's members. They are expected back in the same
        // order.
        view.actionTapped("Save", listOf(ann, bob))
        assertEquals(listOf(ann, bob), groupsRepo.getGroup(EntityGroups.GetById.Request(id)).group.members!!.map { it.id })
        assertTrue(event("groups_members_addition").isNotEmpty())
    }

    @Test
    fun `chooses a group's drones and docks`() = runBlocking {
        // Twenty-one drones make the drone list span two pages of twenty.
        val drones = (1..21).map { device("D-%02d".format(it), "drone") }
        val dock = device("K-1", "dock")
        val id = group("Fleet")
        val view = BuilderInteractorGroupChooseAssetView().addDevicesRepo(devicesRepo).addGroupsRepo(groupsRepo).addEvent(tracking).build()
        // A new group has no devices, so currentDevices is an empty array.
        assertTrue(view.getGroupDetails(id).contains("\"currentDevices\":[]"))
        // Each getAssetDrones call advances one page: the first gives twenty drones and the second
        // the one left over.
        val page1 = Json.decodeFromString<List<EntityDrones.Drone>>(view.getAssetDrones())
        assertEquals(20, page1.size)
        assertEquals(1, Json.parseToJsonElement(view.getAssetDrones()).jsonArray.size)
        val docks = Json.decodeFromString<List<EntityDocks.Dock>>(view.getAssetDocks())
        // Saves the first two drones plus every dock. The group's devices are expected as those
        // two drones followed by the dock.
        view.onSaveSelected(page1.take(2), docks)
        assertEquals(drones.take(2) + dock, groupsRepo.getGroup(EntityGroups.GetById.Request(id)).group.devices!!.map { it.id })
    }

    @Test
    fun `listing groups without a token answers 401, which is tracked and thrown`() = runBlocking {
        // An empty token makes the groups request unauthorised.
        signIn("")
        val view = BuilderInteractorAccountsGroupsView().addRepositoryGroups(groupsRepo).addEvent(tracking).build()
        val error = runCatching { view.loadNextPage(EntityGroups.Get.Request()) }.exceptionOrNull()
        assertTrue(error is EntityNetworkError.Unauthorized)
        // Exactly one account_groups event is recorded, carrying the 401 status code, while the
        // error is still thrown to the caller.
        assertEquals(401, event("account_groups").single()["status_code"])
    }
}
