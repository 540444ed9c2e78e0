/*
 * Runs the library once, end to end, against a local Backend, with nothing asserted: results are
 * only printed. The nexops.url system property is set before any builder runs, and each later step
 * needs an earlier one's output, such as the group id and the created drone and dock, so the steps
 * can't be reordered.
 */
package com.dormetro.nexopskmm

import backend.Backend
import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.repodevices.tetra.BuilderRepoDevices
import com.dormetro.nexopskmm.api.repos.repogroups.tetra.BuilderRepoGroups
import com.dormetro.nexopskmm.api.repos.reposocket.BuilderRepoSocketConnection
import com.dormetro.nexopskmm.api.socket.SourceSocketConnection
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.interactors.auth.BuilderInteractorLoginView
import com.dormetro.nexopskmm.domain.interactors.devices.docks.modals.dockupsert.BuilderInteractorDocksAdditionView
import com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert.BuilderInteractorDronesAdditionView
import com.dormetro.nexopskmm.domain.interactors.groups.modals.chooseasset.BuilderInteractorGroupChooseAssetView
import com.dormetro.nexopskmm.domain.interactors.map.BuilderInteractorMapView
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shared library as a caller uses it, through its public builders, against the backend
 * stand-in on a loopback port: sign in, create a group, add a drone and a dock to it, then list
 * the group's docks and drones on the map view.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
    @Test
    fun run() = runBlocking {
        // use closes the Backend when the block ends, even if a step throws.
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url)
            val auth = BuilderRepoAuth().addCache().build()
            // The credentials go to the login interactor, not to any repository; the repositories
            // below are built without them, and LoginViewTest shows that later requests carry the
            // token login stores.
            BuilderInteractorLoginView().addCredentials(auth).build()
                .addCredentials(EntityAuthCredentials("token-of-a-caller", null, null, 3600, null, "Bearer"))
            val groups = BuilderRepoGroups().addServer().build()
            val devices = BuilderRepoDevices().addServer().build()

            val group = groups.postGroup(EntityGroups.Post.Request("North", "#00ff00")).id
            val drone = BuilderInteractorDronesAdditionView().addDevicesRepo(devices).build()
                .createDrone(EntityDevices.UpsertParams("SN-1", "North Hawk"))
            val dock = BuilderInteractorDocksAdditionView().addDevicesRepo(devices).build()
                .createDock(EntityDevices.UpsertParams("DK-1", "North Pad"))
            BuilderInteractorGroupChooseAssetView().addDevicesRepo(devices).addGroupsRepo(groups).build().apply {
                // onSaveSelected gets only the chosen drone and dock, no group id, so
                // getGroupDetails runs first on the same instance.
                getGroupDetails(group)
                onSaveSelected(listOf(drone), listOf(dock))
            }

            // Only the socket repository is given the auth repository; the groups and devices
            // repositories above are built without it.
            val socket = BuilderRepoSocketConnection().addSocket(SourceSocketConnection()).addAuth(auth).build()
            val map = BuilderInteractorMapView().addRepositoryGroups(groups).addRepositorySocket(socket).build()
            println("Docks:  ${map.getGroupDocks(group)}")
            println("Drones: ${map.getGroupDrones(group)}")
        }
    }
}
