/*
 * Fetches the onboarding images by delegating straight to the app-config repository, with no extra
 * logic.
 */
package com.dormetro.nexopskmm.domain.usecases.startup

import com.dormetro.nexopskmm.domain.entities.EntityOnboardingImage
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig

class UseCaseGetOnboardingImages(
    private val repository: IRepositoryAppConfig
) : IUseCaseGetOnboardingImages {
    /**
     * An empty list from the repository is returned as is, and any exception reaches the caller
     * unchanged.
     */
    override suspend operator fun invoke(): List<EntityOnboardingImage> {
        return repository.getOnboardingImages()
    }
}
