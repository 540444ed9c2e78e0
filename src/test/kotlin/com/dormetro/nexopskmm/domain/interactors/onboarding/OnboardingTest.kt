/*
 * Runs the onboarding interactor under Robolectric against a local Backend. It checks that the
 * cards returned depend on the installed app version and that each user action is tracked as an
 * auth_login event. onboarding(tracking, version) sets the package versionName and clears the
 * shared local cache before building, so each interactor fetches the remote config afresh for that
 * version. The nexops.url property must point at the backend before onboarding() is called. The
 * second test shows that a config that fails to load or to decode gives an empty card list plus an
 * error event.
 */
package com.dormetro.nexopskmm.domain.interactors.onboarding

import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.dormetro.nexopskmm.api.repos.repoappconfig.tetra.BuilderRepoAppConfig
import com.dormetro.nexopskmm.api.shared.cache.SourceMutexLocalCache
import com.dormetro.nexopskmm.domain.interactors.tracking.RecordingTracking
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Reinstalls the app's own package with the given versionName so the version checks read it.
     * It then clears the cache so a config stored by an earlier call is not reused.
     */
    private fun onboarding(tracking: RecordingTracking, version: String): IInteractorOnboarding {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(app.packageManager.getPackageInfo(app.packageName, 0).apply { versionName = version })
        SourceMutexLocalCache.build().clearAll()
        return BuilderInteractorOnboarding()
            .addGetOnboardingImages(BuilderRepoAppConfig().addServer().addCache().build())
            .addGetAppVersion()
            .addIsAppVersionBelow()
            .addEvent(tracking)
            .build()
    }

    /**
     * Returns each card's id from the JSON array, as text.
     */
    private fun ids(cards: String) = Json.parseToJsonElement(cards).jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content }

    @Test
    fun cardsFollowTheAppVersionAndTheirEventsAreTracked() = runBlocking {
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url)
            val tracking = RecordingTracking()
            val interactor = onboarding(tracking, "1.0.0")

            // didBecomeActive is called twice, but the expected events hold a single impression,
            // so only one of these calls may track one.
            val cards = interactor.didBecomeActive()
            interactor.didBecomeActive()
            interactor.cardSwiped("welcome", false)
            interactor.loginClicked("groups", true)
            interactor.registerClicked("groups", true)
            interactor.privacyClicked("welcome", false)
            interactor.eulaClicked("welcome", false)

            // Version 1.0.0 gets two cards, while version 1.5.0, checked below, also gets docks.
            assertEquals(listOf("welcome", "groups"), ids(cards))
            assertEquals(
                "https://example.invalid/onboarding/groups-1-1.png",
                Json.parseToJsonElement(cards).jsonArray[1].jsonObject["url"]!!.jsonPrimitive.content
            )
            assertEquals(listOf("welcome", "groups", "docks"), ids(onboarding(RecordingTracking(), "1.5.0").didBecomeActive()))
            // Builds the expected parameters of a card event: the element name, plus the card's id
            // and completed flag.
            fun card(name: String, id: String, completed: Boolean) =
                mapOf("name" to name, "onboarding" to mapOf("id" to id, "completed" to completed))
            assertEquals(
                listOf(
                    mapOf("action" to "impression"),
                    mapOf("action" to "swipe") + card("onboarding", "welcome", false),
                    mapOf("action" to "click_through") + card("Login", "groups", true),
                    mapOf("action" to "click_through") + card("Register", "groups", true),
                    mapOf("action" to "click_through") + card("Privacy", "welcome", false),
                    mapOf("action" to "click_through") + card("EULA", "welcome", false),
                ),
                tracking.events.map { (name, parameters) -> assertEquals("auth_login", name); parameters }
            )
        }
    }

    @Test
    fun aConfigThatCannotBeFetchedGivesNoCardsAndAnErrorEvent() = runBlocking {
        Backend().use { backend ->
            System.setProperty("nexops.url", backend.url + "/elsewhere")
            val tracking = RecordingTracking()

            assertEquals("[]", onboarding(tracking, "1.0.0").didBecomeActive())
            val error = tracking.events.last().second
            // The error event carries the source api, the status code and the backend's request
            // id.
            assertEquals(listOf("api", 404, "req-1"), listOf(error["error"], error["status_code"], error["request_id"]))
            assertEquals("Not found: /elsewhere/public/maintenance/remote-config.json", error["message"])

            System.setProperty("nexops.url", backend.url)
            // A maintenance object without the expected fields fails to decode. The interactor
            // still returns no cards and tracks a serialization error message.
            backend.remoteConfig = "{\"maintenance\": {}}"
            assertEquals("[]", onboarding(tracking, "1.0.0").didBecomeActive())
            assertEquals("App serialization error", tracking.events.last().second["message"])
        }
    }
}
