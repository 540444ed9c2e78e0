/*
 * Each test gets a fresh Backend, which @After closes; the repository properties build a new
 * instance on every read, so subclasses get repositories created after the library points at that
 * backend. tracking only records events from interactors that subclasses hand it to.
 */
package com.dormetro.nexopskmm.domain.interactors

import backend.Backend
import com.dormetro.nexopskmm.api.repos.repoappconfig.tetra.BuilderRepoAppConfig
import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.repodevices.tetra.BuilderRepoDevices
import com.dormetro.nexopskmm.api.repos.repogroups.tetra.BuilderRepoGroups
import com.dormetro.nexopskmm.api.repos.repomembers.tetra.BuilderRepoMembers
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.interactors.tracking.RecordingTracking
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the backend stand-in, points the library at it, signs in and records tracking events. */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {
    lateinit var backend: Backend
    val tracking = RecordingTracking()

    val groupsRepo get() = BuilderRepoGroups().addServer().build()
    val membersRepo get() = BuilderRepoMembers().addServer().build()
    val devicesRepo get() = BuilderRepoDevices().addServer().build()
    val appConfigRepo get() = BuilderRepoAppConfig().addServer().addCache().build()

    @Before
    fun start() {
        backend = Backend()
        System.setProperty("nexops.url", backend.url)
        // A default sign-in, so a test that never calls signIn still runs as a signed-in client.
        signIn("token-of-a-test")
    }

    @After
    fun stop() = backend.close()

    /** An empty token sends no Authorization header. */
    fun signIn(token: String) = runBlocking {
        // 600_000 is the expiresIn; LoginViewTest shows that 0 expires at once, so this keeps the
        // token valid through a test.
        BuilderRepoAuth().addCache().build().addCredentials(EntityAuthCredentials(token, null, null, 600_000, null, null))
    }

    /**
     * Returns the parameter maps of every event with that name, in recording order.
     */
    fun event(name: String) = tracking.events.filter { it.first == name }.map { it.second }
}
