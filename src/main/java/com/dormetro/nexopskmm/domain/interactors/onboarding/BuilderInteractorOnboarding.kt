/*
 * Assembles an onboarding interactor step by step. Each add call creates one use case or the
 * tracking interactor, stores it in a nullable field, and returns the same builder, so calls chain
 * in any order. build hands whatever has been set to InteractorOnboarding, passing null for
 * anything never added.
 */
package com.dormetro.nexopskmm.domain.interactors.onboarding

import com.dormetro.nexopskmm.getPlatform
import com.dormetro.nexopskmm.domain.interactors.tracking.login.InteractorUTELoginOnboarding
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.logevent.UseCaseLogEvent
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetOnboardingImages
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseIsAppVersionBelow
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseGetOnboardingImages
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseIsAppVersionBelow

internal class BuilderInteractorOnboarding : IBuilderInteractorOnboarding {
    /**
     * These fields stay null unless the matching add call ran. The interactor returns no cards if
     * any of the three is still null when build runs.
     */
    private var useCaseGetOnboardingImages: IUseCaseGetOnboardingImages? = null
    private var useCaseGetAppVersion: IUseCaseGetAppVersion? = null
    private var useCaseIsAppVersionBelow: IUseCaseIsAppVersionBelow? = null

    override fun addGetOnboardingImages(repo: IRepositoryAppConfig): BuilderInteractorOnboarding =
        apply { useCaseGetOnboardingImages = UseCaseGetOnboardingImages(repo) }

    override fun addGetAppVersion(): BuilderInteractorOnboarding =
        apply { useCaseGetAppVersion = UseCaseGetAppVersion(getPlatform()) }

    override fun addIsAppVersionBelow(): BuilderInteractorOnboarding =
        apply { useCaseIsAppVersionBelow = UseCaseIsAppVersionBelow() }

    /**
     * This one is optional: without addEvent the interactor still builds cards but logs no events.
     */
    private var trackingInteractor: InteractorUTELoginOnboarding? = null

    override fun addEvent(repo: IRepositoryTrackingEvents): BuilderInteractorOnboarding =
        apply { trackingInteractor = InteractorUTELoginOnboarding(UseCaseLogEvent(repo)) }

    /**
     * Fields are read at call time, so calling build after further add calls yields a new
     * interactor with the updated set. Repeating an add call replaces the earlier instance.
     */
    override fun build(): IInteractorOnboarding = InteractorOnboarding(
        useCaseGetOnboardingImages,
        useCaseGetAppVersion,
        useCaseIsAppVersionBelow,
        trackingInteractor
    )
}
