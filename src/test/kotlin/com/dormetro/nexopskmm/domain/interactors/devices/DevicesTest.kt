/*
 * Exercises the drone and dock interactors on the Backend from StandInTest, each built with the
 * repositories it needs and the shared tracking recorder. Tests check returned data and tracked
 * events alike: validation messages and server errors are expected as event parameters, read back
 * through event. Everything created lives only in that test's fresh backend, so counts include
 * only that test's drones and docks.
 */
package com.dormetro.nexopskmm.domain.interactors.devices

import com.dormetro.nexopskmm.api.repos.repoargos.BuilderRepoArgos
import com.dormetro.nexopskmm.domain.entities.EntityAvatar
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDocks
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntityPaging
import com.dormetro.nexopskmm.domain.entities.EntitySort
import com.dormetro.nexopskmm.domain.interactors.StandInTest
import com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts.BuilderInteractorAccountsDockDetailsView
import com.dormetro.nexopskmm.domain.interactors.devices.docks.accounts.BuilderInteractorAccountsDocksView
import com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert.BuilderInteractorDocksAdditionView
import com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert.BuilderInteractorDocksDeletionView
import com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert.BuilderInteractorDocksEditionView
import com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts.BuilderInteractorAccountsDronesView
import com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts.BuilderInteractorDroneDetailsView
import com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert.BuilderInteractorDronesAdditionView
import com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert.BuilderInteractorDronesDeletionView
import com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert.BuilderInteractorDronesEditionView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DevicesTest : StandInTest() {

    private val argosRepo get() = BuilderRepoArgos().addServer().build()

    /**
     * Adds a drone through the addition interactor and returns the created drone, whose id later
     * steps use.
     */
    private fun addDrone(serial: String, name: String) = runBlocking {
        BuilderInteractorDronesAdditionView().addDevicesRepo(devicesRepo).addEvent(tracking).addAppConfigRepo(appConfigRepo).build()
            .createDrone(EntityDevices.UpsertParams(serial, name))
    }

    private fun dockAddition() = BuilderInteractorDocksAdditionView().addDevicesRepo(devicesRepo).addEvent(tracking).addAppConfigRepo(appConfigRepo).build()

    @Test
    fun `tracks the assets menu`() = runBlocking {
        val menu = BuilderInteractorAccountAssets().addEvent(tracking).build()
        menu.didBecomeActive()
        menu.menuItemTapped(EntityDevices.AssetsMenu.DOCKS)
        // didBecomeActive's event carries the asset list and menuItemTapped's only the tapped
        // name, so mapping "assets" gives the list, then null.
        assertEquals(listOf(listOf("Drones", "Docks"), null), event("account_assets").map { it["assets"] })
        assertEquals("Docks", event("account_assets")[1]["name"])
    }

    @Test
    fun `adds drones, checks name and serial, and tracks the server's 422`() = runBlocking {
        val view = BuilderInteractorDronesAdditionView().addDevicesRepo(devicesRepo).addEvent(tracking).addAppConfigRepo(appConfigRepo).build()
        // A blank name counts as missing, and a valid name gives null.
        assertEquals("Name is required", view.validateName(" "))
        assertEquals("Serial Number is required", view.validateSerial(""))
        assertNull(view.validateName("Falcon"))
        val drone = view.createDrone(EntityDevices.UpsertParams("SN-1", "Falcon", EntityAvatar(fileName = "falcon.png")))
        // A new drone is expected to come back "offline", with the id and avatar the server gave
        // it.
        assertEquals(EntityDrones.Drone(drone.id, "SN-1", "Falcon", drone.avatar, "offline"), drone)
        assertEquals("falcon.png", drone.avatar?.fileName)
        val twice = runCatching { view.createDrone(EntityDevices.UpsertParams("SN-1", "Copy")) }.exceptionOrNull()
        assertTrue(twice is EntityNetworkError.UnprocessableEntity)
        // Both failed validations and the duplicate's 422 message appear, in that order; events
        // carrying no message are dropped by mapNotNull.
        assertEquals(listOf("Name is required", "Serial Number is required", "The serial has already been taken"),
            event("drones_addition").mapNotNull { it["message"] })
    }

    @Test
    fun `lists, shows, edits and deletes drones`() = runBlocking {
        // Serials SN-0 to SN-2 go to Bravo, Alpha and Charlie, so ids[0] is Bravo, ids[1] Alpha
        // and ids[2] Charlie.
        val ids = listOf("Bravo", "Alpha", "Charlie").mapIndexed { i, name -> addDrone("SN-$i", name).id }
        val list = BuilderInteractorAccountsDronesView().addDevicesRepo(devicesRepo).addEvent(tracking).build()
        // EntityPaging(1, 2) asks for page 1 at two per page: three drones sorted by name put
        // Alpha and Bravo on it and make lastPage 2.
        val sorted = list.getDrones(EntityDrones.Get.Request(EntityPaging(1, 2), sort = EntitySort("name", "asc")))
        assertEquals(listOf("Alpha", "Bravo"), sorted.drones.map { it.name })
        assertEquals(listOf(3, 1, 2), listOf(sorted.total, sorted.currentPage, sorted.lastPage))

        val details = BuilderInteractorDroneDetailsView().addDevicesRepo(devicesRepo).addEvent(tracking).build()
        assertEquals("Charlie", details.getDroneDetails(EntityDevices.GetById.Request(ids[2])).name)
        val missing = runCatching { details.getDroneDetails(EntityDevices.GetById.Request(999)) }.exceptionOrNull()
        // An unknown id surfaces as a 404 both in the thrown error and in the last drone_info
        // event.
        assertEquals(404, (missing as EntityNetworkError).statusCode)
        assertEquals(404, event("drone_info").last()["status_code"])

        val edition = BuilderInteractorDronesEditionView().addDevicesRepo(devicesRepo).addEvent(tracking).addAppConfigRepo(appConfigRepo).build()
        assertEquals("Name is required", edition.validateName(""))
        // Renames Bravo to Delta, keeping its serial.
        assertEquals("Delta", edition.updateDrone(ids[0], EntityDevices.UpsertParams("SN-0", "Delta")).name)

        // Alpha goes through the deletion view and Charlie through the list, leaving only Delta,
        // which the lowercase search "delta" is expected to find.
        BuilderInteractorDronesDeletionView().addDevicesRepo(devicesRepo).addEvent(tracking).build().deleteDrone(EntityDevices.Delete.Request(ids[1]))
        list.deleteDrone(EntityDrones.Delete.Request(ids[2]))
        assertEquals(listOf("Delta"), list.getDrones(EntityDrones.Get.Request(EntityPaging(1, 20), search = "delta")).drones.map { it.name })
        // The list's own deleteDrone is expected to be tracked under assets_drones with the name
        // "delete".
        assertTrue(event("assets_drones").any { it["name"] == "delete" })
    }

    @Test
    fun `adds, lists, shows, edits and deletes docks`() = runBlocking {
        val addition = dockAddition()
        assertEquals("Serial Number is required", addition.validateSerial(""))
        val list = BuilderInteractorAccountsDocksView().addDevicesRepo(devicesRepo).addArgosRepo(argosRepo).addEvent(tracking).build()
        // The provisioning status is read before any dock exists and again after two are added.
        assertEquals("unprovisioned", list.getProvisioningStatus())
        val north = addition.createDock(EntityDevices.UpsertParams("DK-1", "North"))
        addition.createDock(EntityDevices.UpsertParams("DK-2", "South"))
        // A drone added among the docks checks that it does not show up in the dock list below.
        addDrone("SN-9", "Not a dock")
        assertEquals("provisioned", list.getProvisioningStatus())
        val docks = list.getDocks(EntityDocks.Get.Request(EntityPaging(1, 20), sort = EntitySort("name", "desc")))
        assertEquals(listOf("South", "North"), docks.docks.map { it.name })

        val details = BuilderInteractorAccountsDockDetailsView().addDevicesRepo(devicesRepo).addArgosRepo(argosRepo).addEvent(tracking).build()
            .getDockDetails(north.id)!!
        // The details pair the dock with org and user fields, here both expected as "org-1".
        assertEquals(listOf("North", "org-1", "org-1"), listOf(details.dock.name, details.orgId, details.userName))

        val edition = BuilderInteractorDocksEditionView().addDevicesRepo(devicesRepo).addEvent(tracking).addAppConfigRepo(appConfigRepo).build()
        assertEquals("North", edition.getDockDetails(north.id).name)
        assertEquals("Name is required", edition.validateName(""))
        // updateDock takes the id separately from the new serial and name, and returns the renamed
        // dock.
        assertEquals("Polar", edition.updateDock(north.id, EntityDevices.UpsertParams("DK-1", "Polar")).name)

        BuilderInteractorDocksDeletionView().addDevicesRepo(devicesRepo).addEvent(tracking).build().deleteDock(north.id)
        assertEquals(listOf("South"), list.getDocks(EntityDocks.Get.Request(EntityPaging(1, 20))).docks.map { it.name })
        // Only the failed name check left a message in docks_edition events; the details lookup
        // and the successful update left none.
        assertEquals(listOf("Name is required"), event("docks_edition").mapNotNull { it["message"] })
    }
}
