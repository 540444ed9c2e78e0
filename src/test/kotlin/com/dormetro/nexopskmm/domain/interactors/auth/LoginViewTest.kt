/*
 * Tests login through BuilderInteractorLoginView on its own Backend per test; it does not extend
 * StandInTest, so no default token is signed in beforehand. authorized turns each check into a
 * request, so the assertions read whether the stored credentials currently make requests carry a
 * token.
 */
package com.dormetro.nexopskmm.domain.interactors.auth

import backend.Backend
import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import com.dormetro.nexopskmm.api.repos.reposubscriptions.BuilderRepoSubscriptions
import com.dormetro.nexopskmm.api.shared.cache.SourceMutexLocalCache
import com.dormetro.nexopskmm.domain.entities.EntityAuthCredentials
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.interactors.tracking.RecordingTracking
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewTest {

    private fun credentials(token: String, expiresIn: Long) =
        EntityAuthCredentials(token, "id-token", null, expiresIn, "openid", "Bearer")

    /** Asks the backend for an authorized resource; true when the request carried a bearer token. */
    private suspend fun authorized(): Boolean = try {
        BuilderRepoSubscriptions().addServer().build().getSubscriptionPlans()
        true
    } catch (e: EntityNetworkError.Unauthorized) {
        false
    }

    @Test
    fun loginStoresTheTokenForLaterRequestsAndTracksOnce() = runBlocking {
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url)
            // Clears the shared cache so a token left from an earlier test can't make the first
            // check pass.
            SourceMutexLocalCache.build().clearAll()
            val tracking = RecordingTracking()
            val login = BuilderInteractorLoginView()
                .addCredentials(BuilderRepoAuth().addCache().build())
                .addEvent(tracking)
                .build()

            // A token of only spaces must leave requests unauthorized, like an empty one.
            login.addCredentials(credentials("   ", 3600))
            assertEquals(false, authorized())

            login.addCredentials(credentials("token-1", 3600))
            // The second login replaces the first, and across all three calls exactly one login
            // event is recorded, with no parameters.
            login.addCredentials(credentials("token-2", 3600))
            assertEquals(true, authorized())
            assertEquals("token-2", BuilderRepoAuth().addCache().build().getToken())
            assertEquals(listOf("login" to emptyMap<String, Any?>()), tracking.events)
        }
    }

    @Test
    fun aTokenLivesForItsExpiresIn() = runBlocking {
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url)
            val login = BuilderInteractorLoginView().addCredentials(BuilderRepoAuth().addCache().build()).build()

            // An expiresIn of 0 is expected to count as already expired, while 60 is still valid
            // when the request follows.
            login.addCredentials(credentials("short-lived", 0))
            assertEquals(false, authorized())
            login.addCredentials(credentials("long-lived", 60))
            assertEquals(true, authorized())
        }
    }
}
