/*
 * Declares a suspending call that yields the list of onboarding images.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

import com.dormetro.nexopskmm.domain.entities.EntityOnboardingImage

interface IUseCaseGetOnboardingImages {
    suspend fun invoke(): List<EntityOnboardingImage>
}
