package com.dormetro.nexopskmm

import backend.Backend
import com.dormetro.nexopskmm.api.repos.repoappconfig.tetra.BuilderRepoAppConfig
import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.repoblobstorage.BuilderRepoBlobStorage
import com.dormetro.nexopskmm.api.repos.repodevices.tetra.BuilderRepoDevices
import com.dormetro.nexopskmm.api.repos.repogroups.tetra.BuilderRepoGroups
import com.dormetro.nexopskmm.api.repos.reposignedurl.tetra.BuilderRepoSignedURL
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.entities.EntityDevices
import com.dormetro.nexopskmm.domain.entities.EntityDrones
import com.dormetro.nexopskmm.domain.entities.EntityGroups
import com.dormetro.nexopskmm.domain.entities.EntityPaging
import com.dormetro.nexopskmm.domain.interactors.auth.BuilderInteractorLoginView
import com.dormetro.nexopskmm.domain.interactors.devices.drones.accounts.BuilderInteractorAccountsDronesView
import com.dormetro.nexopskmm.domain.interactors.devices.drones.modals.droneupsert.BuilderInteractorDronesAdditionView
import com.dormetro.nexopskmm.domain.interactors.groups.accounts.BuilderInteractorAccountsGroupsView
import com.dormetro.nexopskmm.domain.interactors.groups.modals.groupupsert.BuilderInteractorGroupAdditionView
import com.velbetro.DomainModule.Repository.RepositoryAnalyticsEvent
import com.velbetro.DomainModule.Repository.RepositoryCrashReporting
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shared library as a caller uses it, against the backend stand-in: sign in, create a group,
 * list the groups, add a drone and list the drones. Run: mvn -B -q test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
    @Test
    fun groupsAndDrones() = runBlocking {
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url)
            val analytics = RepositoryAnalyticsEvent()
            BuilderInteractorLoginView().addCredentials(BuilderRepoAuth().addCache().build()).build()
                .addCredentials(EntityAuthCredentials("example-token", null, null, 3_600_000, null, "Bearer"))

            val groups = BuilderRepoGroups().addServer().build()
            val newGroup = BuilderInteractorGroupAdditionView()
                .addRepositoryGroups(groups).addEvent(analytics)
                .addRepositorySignedURL(BuilderRepoSignedURL().addServer().build())
                .addRepositoryBlobStorage(BuilderRepoBlobStorage().addServer().build())
                .addRepositoryCrashReporting(RepositoryCrashReporting())
                .build()
            newGroup.actionSelected("Save", EntityGroups.Upsert.Request(name = "Search and rescue", color = "#ff8800"))
            val groupList = BuilderInteractorAccountsGroupsView().addRepositoryGroups(groups).addEvent(analytics).build()
            println("groups: " + groupList.loadNextPage(EntityGroups.Get.Request()))

            val devices = BuilderRepoDevices().addServer().build()
            val newDrone = BuilderInteractorDronesAdditionView()
                .addDevicesRepo(devices).addEvent(analytics)
                .addAppConfigRepo(BuilderRepoAppConfig().addServer().addCache().build())
                .build()
            println("name check for \"\": " + newDrone.validateName(""))
            println("added: " + newDrone.createDrone(EntityDevices.UpsertParams(serial = "1581F5FHD23", name = "Falcon")))
            val drones = BuilderInteractorAccountsDronesView().addDevicesRepo(devices).addEvent(analytics).build()
            println("drones: " + drones.getDrones(EntityDrones.Get.Request(EntityPaging(page = 1, limit = 20))))
        }
    }
}
