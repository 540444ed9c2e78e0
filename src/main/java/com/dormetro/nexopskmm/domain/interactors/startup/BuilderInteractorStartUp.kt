/*
 * Collects optional startup dependencies and passes them to InteractorStartUp. Each add method
 * builds one use case from its argument and stores it; the app-version use case is built from the
 * platform instead, and addTracking stores the repository itself. Nothing is required: build
 * passes whichever fields were set and null for the rest, so any call order works and repeated
 * calls replace earlier values.
 */
package com.dormetro.nexopskmm.domain.interactors.startup

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryHealthLive
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents
import com.dormetro.nexopskmm.domain.usecases.healthlive.IUseCaseGetHealthLive
import com.dormetro.nexopskmm.domain.usecases.healthlive.UseCaseGetHealthLive
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetPlatformConfig
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseIsAppVersionBelow
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseGetPlatformConfig
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseIsAppVersionBelow
import com.dormetro.nexopskmm.getPlatform

class BuilderInteractorStartUp : IBuilderInteractorStartUp {

    private var useCaseGetPlatformConfig: IUseCaseGetPlatformConfig? = null
    private var useCaseIsAppVersionBelow: IUseCaseIsAppVersionBelow? = null
    private var useCaseGetAppVersion: IUseCaseGetAppVersion? = null
    private var useCaseGetHealthLive: IUseCaseGetHealthLive? = null
    /**
     * Unlike the other fields, this holds the tracking repository itself, not a use case built
     * around it.
     */
    private var trackingRepo: IRepositoryTrackingEvents? = null

    override fun addGetPlatformConfig(repo: IRepositoryAppConfig) = apply {
        useCaseGetPlatformConfig = UseCaseGetPlatformConfig(repo)
    }

    override fun addIsAppVersionBelow() = apply {
        useCaseIsAppVersionBelow = UseCaseIsAppVersionBelow()
    }

    override fun addGetAppVersion() = apply {
        // getPlatform is read when this method runs, not when build is called.
        useCaseGetAppVersion = UseCaseGetAppVersion(getPlatform())
    }

    override fun addTracking(repo: IRepositoryTrackingEvents) = apply {
        trackingRepo = repo
    }

    override fun addHealthLive(repo: IRepositoryHealthLive) = apply {
        useCaseGetHealthLive = UseCaseGetHealthLive(repo)
    }

    /**
     * Builds a new InteractorStartUp on each call, but the stored use cases are shared by every
     * interactor built from this builder.
     */
    override fun build(): IInteractorStartUp {
        return InteractorStartUp(
            useCaseGetPlatformConfig = useCaseGetPlatformConfig,
            useCaseIsAppVersionBelow = useCaseIsAppVersionBelow,
            useCaseGetAppVersion = useCaseGetAppVersion,
            useCaseGetHealthLive = useCaseGetHealthLive,
            trackingRepo = trackingRepo,
        )
    }
}
