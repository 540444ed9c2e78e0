/*
 * Produces the onboarding cards and forwards user actions to an optional tracking interactor.
 * didBecomeActive logs an impression, then builds the card list and serialises it to a JSON array
 * string with kotlinx.serialization. Every click and swipe method only forwards its id and flag,
 * and does nothing when tracking is null. Card building fails soft: missing use cases or thrown
 * exceptions give an empty list, which encodes as "[]".
 */
package com.dormetro.nexopskmm.domain.interactors.onboarding

import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntityOnboardingCard
import com.dormetro.nexopskmm.domain.interactors.tracking.login.IInteractorUTELoginOnboarding
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetOnboardingImages
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseIsAppVersionBelow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class InteractorOnboarding constructor(
    private val useCaseGetOnboardingImages: IUseCaseGetOnboardingImages?,
    private val useCaseGetAppVersion: IUseCaseGetAppVersion?,
    private val useCaseIsAppVersionBelow: IUseCaseIsAppVersionBelow?,
    private val trackingInteractor: IInteractorUTELoginOnboarding? = null
) : IInteractorOnboarding {

    override suspend fun didBecomeInactive() {
        super.didBecomeInactive()
    }

    override suspend fun didBecomeActive(): String {
        // The impression is logged before the cards are built, so it is recorded even when the
        // list comes back empty.
        trackingInteractor?.logImpression()
        return Json.encodeToString(ListSerializer(EntityOnboardingCard.serializer()), buildOnboardingCards())
    }

    override fun cardSwiped(id: String, completed: Boolean) {
        trackingInteractor?.logSwipe(id, completed)
    }

    override fun loginClicked(id: String, completed: Boolean) {
        trackingInteractor?.logClickLogin(id, completed)
    }

    override fun registerClicked(id: String, completed: Boolean) {
        trackingInteractor?.logClickRegister(id, completed)
    }

    override fun privacyClicked(id: String, completed: Boolean) {
        trackingInteractor?.logClickPrivacy(id, completed)
    }

    override fun eulaClicked(id: String, completed: Boolean) {
        trackingInteractor?.logClickEula(id, completed)
    }

    private suspend fun buildOnboardingCards(): List<EntityOnboardingCard> {
        // All three use cases are required; if the builder skipped any of them, no card is
        // produced.
        val getImages = useCaseGetOnboardingImages ?: return emptyList()
        val getVersion = useCaseGetAppVersion ?: return emptyList()
        val isBelow = useCaseIsAppVersionBelow ?: return emptyList()
        return try {
            val appVersion = getVersion.invoke()
            // Skip images whose minimum version is above the running app version
            getImages.invoke()
                .filter { !isBelow(appVersion, it.minVersion) }
                .map { EntityOnboardingCard(it.id, it.imageUrl1_1, it.content) }
        } catch (e: EntityNetworkError) {
            // Only network errors are reported; the broader catch below drops other exceptions
            // silently. The narrower type must stay first, because the first matching catch wins.
            trackingInteractor?.logError(e)
            emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
