/*
 * Tests the subscriptions interactor under Robolectric against a local Backend. plans() builds it
 * with a server plan repository and crash reporting, and leaves open whether an app version check
 * is added. The first test compares plans with and without that check at two app versions. The
 * second test checks that a 401 is recorded in Crashlytics with the request id and then rethrown.
 * The nexops.url property must be set before any plans are fetched.
 */
package com.dormetro.nexopskmm.domain.interactors.subscriptions

import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.addSubscriptionPlan
import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.reposubscriptions.BuilderRepoSubscriptions
import com.dormetro.nexopskmm.api.shared.cache.SourceMutexLocalCache
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbetro.DomainModule.Repository.RepositoryCrashReporting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

    /**
     * Reinstalls the app package with the given versionName so the version check reads it.
     */
    private fun setAppVersion(version: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(app.packageManager.getPackageInfo(app.packageName, 0).apply { versionName = version })
    }

    /**
     * Returns the builder unbuilt, so each test can choose whether to add addAppVersionCheck
     * before build.
     */
    private fun plans() = BuilderInteractorSubscriptions()
        .addGetSubscriptionPlans(BuilderRepoSubscriptions().addServer().build())
        .addRecordException(RepositoryCrashReporting())
        .addSetCustomKey(RepositoryCrashReporting())

    /**
     * Stores a token in the auth cache so plan requests are authorised.
     */
    private suspend fun logIn() = BuilderRepoAuth().addCache().build()
        .addCredentials(EntityAuthCredentials("token", null, null, 3600, null, null))

    @Test
    fun plansComeFromTheBackendWithDocksShownFromVersion150() = runBlocking {
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url)
            logIn()
            // Adds a third, unnamed plan with six docks after the two plans, Basic and Pro, that
            // the tests expect from the backend.
            backend.addSubscriptionPlan("fleet", null, members = 100, assets = 40, groups = 20, docks = 6, pilots = 30)

            setAppVersion("1.4.9")
            // The same plans are fetched at 1.4.9 and at 1.5.0 with the check, and once more
            // without it.
            val old = plans().addAppVersionCheck().build().getSubscriptionPlans()
            setAppVersion("1.5.0")
            val current = plans().addAppVersionCheck().build().getSubscriptionPlans()
            val unchecked = plans().build().getSubscriptionPlans()

            assertEquals(listOf("Basic", "Pro", null), current.map { it.name })
            assertEquals(listOf(100, 40, 20, 30), current[2].let { listOf(it.members, it.assets, it.groups, it.pilots) })
            // Below 1.5.0, every plan has null docks and keeps them hidden.
            assertEquals(listOf(null, null, null), old.map { it.docks })
            assertEquals(listOf(false, false, false), old.map { it.showDocks })
            // From 1.5.0, plans with docks show them, while the first plan has null docks and
            // showDocks false.
            assertEquals(listOf(null, 2, 6), current.map { it.docks })
            assertEquals(listOf(false, true, true), current.map { it.showDocks })
            // Without the check, docks come through as numbers, and the first plan's is 0.
            assertEquals(listOf(0, 2, 6), unchecked.map { it.docks })
        }
    }

    @Test
    fun anErrorIsRecordedWithItsRequestIdAndRethrown() = runBlocking {
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url)
            // Clearing the cache leaves no stored credentials, so the backend answers 401.
            SourceMutexLocalCache.build().clearAll()
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Counts the exceptions already recorded, so that exactly one more is expected.
            val recorded = crashlytics.exceptions.size
            try {
                plans().build().getSubscriptionPlans()
                fail("expected Unauthorized")
            } catch (e: EntityNetworkError.Unauthorized) {
                assertEquals(401, e.statusCode)
                // The request_id key must name the backend's latest request, numbered by how many
                // requests it has received.
                assertEquals("req-${backend.received.size}", crashlytics.customKeys["request_id"])
                assertEquals(recorded + 1, crashlytics.exceptions.size)
                assertTrue(crashlytics.exceptions.last().message!!.contains("SubscriptionsGetPlans"))
            }
        }
    }
}
