/*
 * Builder contract for the startup interactor; every add method returns the builder so calls can
 * be chained, and build returns the assembled IInteractorStartUp.
 */
package com.dormetro.nexopskmm.domain.interactors.startup

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryHealthLive
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryTrackingEvents

interface IBuilderInteractorStartUp {
    fun addGetPlatformConfig(repo: IRepositoryAppConfig): IBuilderInteractorStartUp
    /**
     * Takes no repository, unlike addGetPlatformConfig and addHealthLive.
     */
    fun addIsAppVersionBelow(): IBuilderInteractorStartUp
    fun addGetAppVersion(): IBuilderInteractorStartUp
    fun addTracking(repo: IRepositoryTrackingEvents): IBuilderInteractorStartUp
    fun addHealthLive(repo: IRepositoryHealthLive): IBuilderInteractorStartUp
    fun build(): IInteractorStartUp
}
