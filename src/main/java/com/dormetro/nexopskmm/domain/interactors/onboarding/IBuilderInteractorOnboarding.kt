/*
 * Declares the chainable builder contract for the onboarding interactor. Each add method returns
 * the builder, so setup reads as one chain that ends in build and yields an IInteractorOnboarding.
 */
package com.dormetro.nexopskmm.domain.interactors.onboarding

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorOnboarding {
    fun addGetOnboardingImages(repo: IRepositoryAppConfig): IBuilderInteractorOnboarding
    fun addGetAppVersion(): IBuilderInteractorOnboarding
    fun addIsAppVersionBelow(): IBuilderInteractorOnboarding
    fun addEvent(repo: IRepositoryTrackingEvents): IBuilderInteractorOnboarding
    fun build(): IInteractorOnboarding
}
